/*
 * Builds the application's object graph. initialize creates one provider per type in dependency
 * order, each taking the providers it needs, and the inject methods hand those providers to
 * members injectors for activities and fragments. Providers wrapped in DoubleCheck cache their
 * first instance, so GameSettings, Harmonizer, MidiPlayer and the other wrapped types are shared
 * by every consumer here. The Builder demands an AppModule before construction.
 */
package com.solrifen.pianoharmonizer.di;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.solrifen.pianoharmonizer.midi.MidiPlayer;
import com.solrifen.pianoharmonizer.midi.MidiPlayerFactory;
import com.solrifen.pianoharmonizer.chord.Harmonizer;
import com.solrifen.pianoharmonizer.chord.HarmonizerMembersInjector;
import com.solrifen.pianoharmonizer.chord.HarmonizerProvider;
import com.solrifen.pianoharmonizer.chord.KeyWheelPresenter;
import com.solrifen.pianoharmonizer.chord.KeyWheelPresenterFactory;
import com.solrifen.pianoharmonizer.chord.KeyWheelPresenterMembersInjector;
import com.solrifen.pianoharmonizer.gamestate.AdManager;
import com.solrifen.pianoharmonizer.gamestate.AdManagerFactory;
import com.solrifen.pianoharmonizer.gamestate.AnalyticsLogger;
import com.solrifen.pianoharmonizer.gamestate.AnalyticsLoggerFactory;
import com.solrifen.pianoharmonizer.gamestate.AnalyticsLoggerInjector;
import com.solrifen.pianoharmonizer.gamestate.GameSettings;
import com.solrifen.pianoharmonizer.gamestate.GameSettingsFactory;
import com.solrifen.pianoharmonizer.gamestate.NoteCounter;
import com.solrifen.pianoharmonizer.gamestate.NoteCounterFactory;
import com.solrifen.pianoharmonizer.gamestate.PlaybackScheduler;
import com.solrifen.pianoharmonizer.gamestate.PlaybackSchedulerFactory;
import com.solrifen.pianoharmonizer.gamestate.PreferencesStore;
import com.solrifen.pianoharmonizer.gamestate.PreferencesStoreFactory;
import com.solrifen.pianoharmonizer.gamestate.RecordingController;
import com.solrifen.pianoharmonizer.gamestate.RecordingControllerFactory;
import com.solrifen.pianoharmonizer.gamestate.RecordingControllerInjector;
import com.solrifen.pianoharmonizer.gamestate.RecordingSessionFactory;
import com.solrifen.pianoharmonizer.gamestate.ScoreKeeper;
import com.solrifen.pianoharmonizer.gamestate.ScoreKeeperFactory;
import com.solrifen.pianoharmonizer.gamestate.ScoreKeeperInjector;
import com.solrifen.pianoharmonizer.ui.activity.arrangementgame.ArrangementGameActivity;
import com.solrifen.pianoharmonizer.ui.activity.arrangementgame.ArrangementGameActivity_MembersInjector;
import com.solrifen.pianoharmonizer.ui.activity.arrangementgame.ArrangementGameController;
import com.solrifen.pianoharmonizer.ui.activity.arrangementgame.ArrangementGameController_Factory;
import com.solrifen.pianoharmonizer.ui.activity.arrangementgame.ArrangementGameController_MembersInjector;
import com.solrifen.pianoharmonizer.ui.activity.arrangementgame.ArrangementPianoPresenter;
import com.solrifen.pianoharmonizer.ui.activity.arrangementgame.ArrangementPianoPresenterFactory;
import com.solrifen.pianoharmonizer.ui.activity.arrangementgame.ArrangementPianoPresenterMembersInjector;
import com.solrifen.pianoharmonizer.ui.activity.arrangementgame.MelodyGeneratorFactory;
import com.solrifen.pianoharmonizer.ui.activity.menu.MenuActivity;
import com.solrifen.pianoharmonizer.ui.activity.piano.PianoActivity;
import com.solrifen.pianoharmonizer.ui.activity.piano.PianoActivityMembersInjector;
import com.solrifen.pianoharmonizer.ui.activity.piano.PianoPresenter;
import com.solrifen.pianoharmonizer.ui.activity.piano.PianoPresenter_Factory;
import com.solrifen.pianoharmonizer.ui.activity.piano.PianoPresenter_MembersInjector;
import com.solrifen.pianoharmonizer.ui.dialog.GameDialogsFactory;
import com.solrifen.pianoharmonizer.ui.dialog.SongDialogs;
import com.solrifen.pianoharmonizer.ui.dialog.SongDialogsFactory;
import com.solrifen.pianoharmonizer.ui.dialog.SongDialogsMembersInjector;
import com.solrifen.pianoharmonizer.ui.fragment.PlaybackFragment;
import com.solrifen.pianoharmonizer.ui.fragment.PlaybackFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
  private MembersInjector<PlaybackFragment> playbackFragmentMembersInjector;

  /**
   * Each field is assigned once in initialize and never reassigned afterward.
   */
  private Provider<GameSettings> gameSettingsProvider;

  private Provider<Application> applicationProvider;

  private Provider<Gson> gsonProvider;

  private Provider<PreferencesStore> preferencesStoreProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private MembersInjector<AnalyticsLogger> analyticsLoggerMembersInjector;

  private Provider<AnalyticsLogger> analyticsLoggerProvider;

  private Provider<NoteCounter> noteCounterProvider;

  private Provider<MidiPlayer> midiPlayerProvider;

  private Provider<PlaybackScheduler> playbackSchedulerProvider;

  private MembersInjector<RecordingController> recordingControllerMembersInjector;

  private Provider<RecordingController> recordingControllerProvider;

  private MembersInjector<Harmonizer> harmonizerMembersInjector;

  private Provider<Harmonizer> harmonizerProvider;

  private MembersInjector<KeyWheelPresenter> keyWheelPresenterMembersInjector;

  private Provider<KeyWheelPresenter> keyWheelPresenterProvider;

  private MembersInjector<PianoPresenter> pianoPresenterMembersInjector;

  private Provider<PianoPresenter> pianoPresenterProvider;

  private MembersInjector<PianoActivity> pianoActivityMembersInjector;

  private MembersInjector<ArrangementPianoPresenter> arrangementPianoPresenterMembersInjector;

  private Provider<ArrangementPianoPresenter> arrangementPianoPresenterProvider;

  private MembersInjector<ScoreKeeper> scoreKeeperMembersInjector;

  private Provider<ScoreKeeper> scoreKeeperProvider;

  private MembersInjector<ArrangementGameController> arrangementGameControllerMembersInjector;

  private Provider<ArrangementGameController> arrangementGameControllerProvider;

  private Provider<AdManager> adManagerProvider;

  private MembersInjector<ArrangementGameActivity> arrangementGameActivityMembersInjector;

  private MembersInjector<SongDialogs> songDialogsMembersInjector;

  private Provider<SongDialogs> songDialogsProvider;

  /**
   * Construction runs initialize straight away, so every provider exists before any inject call.
   */
  private AppComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Settings come from a factory with no inputs and are cached, so Harmonizer, the presenters
    // and getGameSettings all share one object.
    this.gameSettingsProvider = DoubleCheck.provider(GameSettingsFactory.getFactory());

    // The module-backed providers read the AppModule stored on the builder; get asks the module
    // again each time unless DoubleCheck has cached a value.
    this.applicationProvider = DoubleCheck.provider(ApplicationProvider.create(builder.appModule));

    this.gsonProvider = DoubleCheck.provider(GsonProvider.create(builder.appModule));

    // This provider is not wrapped in DoubleCheck, so each get goes to the factory; it needs the
    // application and Gson providers, which must be created above it.
    this.preferencesStoreProvider =
        PreferencesStoreFactory.create(applicationProvider, gsonProvider);

    // Cached, so AppModule.provideAnalytics runs once, on first request; the application must have
    // assigned its analytics field by then.
    this.firebaseAnalyticsProvider =
        DoubleCheck.provider(FirebaseAnalyticsProvider.create(builder.appModule));

    this.analyticsLoggerMembersInjector =
        AnalyticsLoggerInjector.create(firebaseAnalyticsProvider);

    // Logger creation runs through its members injector, which holds the analytics provider.
    this.analyticsLoggerProvider =
        AnalyticsLoggerFactory.create(analyticsLoggerMembersInjector);

    // The note counter is cached and built from the preferences store and logger providers created
    // just above.
    this.noteCounterProvider =
        DoubleCheck.provider(NoteCounterFactory.create(preferencesStoreProvider, analyticsLoggerProvider));

    // One MidiPlayer is shared by the scheduler, both piano presenters, the piano activity and the
    // arrangement activity.
    this.midiPlayerProvider = DoubleCheck.provider(MidiPlayerFactory.create());

    // The scheduler itself is uncached but is handed the cached MidiPlayer provider.
    this.playbackSchedulerProvider = PlaybackSchedulerFactory.create(midiPlayerProvider);

    // RecordingSessionFactory.getFactory() is passed directly, with no caching layer.
    this.recordingControllerMembersInjector =
        RecordingControllerInjector.create(
            playbackSchedulerProvider,
            RecordingSessionFactory.getFactory(),
            preferencesStoreProvider);

    // Cached, so the piano presenter, song dialogs and playback fragment share one recording
    // controller.
    this.recordingControllerProvider =
        DoubleCheck.provider(RecordingControllerFactory.create(recordingControllerMembersInjector));

    // Harmonizer needs only settings. Its provider is cached below, so its key and last chord are
    // shared by the key wheel presenter, the piano presenter and the piano activity.
    this.harmonizerMembersInjector = HarmonizerMembersInjector.create(gameSettingsProvider);

    this.harmonizerProvider = DoubleCheck.provider(HarmonizerProvider.create(harmonizerMembersInjector));

    this.keyWheelPresenterMembersInjector =
        KeyWheelPresenterMembersInjector.create(gameSettingsProvider, harmonizerProvider);

    this.keyWheelPresenterProvider =
        KeyWheelPresenterFactory.create(keyWheelPresenterMembersInjector);

    // Every dependency here must already be assigned; moving this statement above any of them
    // would pass a null provider.
    this.pianoPresenterMembersInjector =
        PianoPresenter_MembersInjector.create(
            noteCounterProvider,
            gameSettingsProvider,
            recordingControllerProvider,
            midiPlayerProvider,
            harmonizerProvider,
            keyWheelPresenterProvider);

    this.pianoPresenterProvider =
        PianoPresenter_Factory.create(pianoPresenterMembersInjector);

    this.pianoActivityMembersInjector =
        PianoActivityMembersInjector.create(
            gameSettingsProvider,
            pianoPresenterProvider,
            keyWheelPresenterProvider,
            midiPlayerProvider,
            harmonizerProvider);

    this.arrangementPianoPresenterMembersInjector =
        ArrangementPianoPresenterMembersInjector.create(noteCounterProvider, midiPlayerProvider);

    this.arrangementPianoPresenterProvider =
        ArrangementPianoPresenterFactory.create(arrangementPianoPresenterMembersInjector);

    // The score keeper persists through the preferences store and is cached, so the game
    // controller and the arrangement activity share it.
    this.scoreKeeperMembersInjector = ScoreKeeperInjector.create(preferencesStoreProvider);

    this.scoreKeeperProvider = DoubleCheck.provider(ScoreKeeperFactory.create(scoreKeeperMembersInjector));

    // The melody generator and game dialogs factories are created inline and are kept only inside
    // the injectors that receive them.
    this.arrangementGameControllerMembersInjector =
        ArrangementGameController_MembersInjector.create(
            MelodyGeneratorFactory.create(), scoreKeeperProvider, analyticsLoggerProvider);

    this.arrangementGameControllerProvider =
        ArrangementGameController_Factory.create(arrangementGameControllerMembersInjector);

    // AdManager is cached and shared by the arrangement activity, the song dialogs and the
    // playback fragment.
    this.adManagerProvider = DoubleCheck.provider(AdManagerFactory.getFactory());

    this.arrangementGameActivityMembersInjector =
        ArrangementGameActivity_MembersInjector.create(
            gameSettingsProvider,
            arrangementPianoPresenterProvider,
            keyWheelPresenterProvider,
            midiPlayerProvider,
            arrangementGameControllerProvider,
            GameDialogsFactory.create(),
            scoreKeeperProvider,
            analyticsLoggerProvider,
            adManagerProvider);

    this.songDialogsMembersInjector =
        SongDialogsMembersInjector.create(recordingControllerProvider, analyticsLoggerProvider, adManagerProvider);

    this.songDialogsProvider = SongDialogsFactory.create(songDialogsMembersInjector);

    // The playback fragment is assembled last; it depends on the song dialogs provider, so it must
    // stay after that provider.
    this.playbackFragmentMembersInjector =
        PlaybackFragment_MembersInjector.create(
            recordingControllerProvider,
            noteCounterProvider,
            analyticsLoggerProvider,
            adManagerProvider,
            songDialogsProvider);
  }

  @Override
  public void inject(ArrangementGameActivity gameActivity) {
    // Fills the activity's members from nine providers, among them the shared settings, key wheel
    // presenter, MIDI player, score keeper and ad manager.
    arrangementGameActivityMembersInjector.injectMembers(gameActivity);
  }

  @Override
  public void inject(MenuActivity menuActivity) {
    // MenuActivity has nothing to inject, and the no-op injector leaves it untouched.
    MembersInjectors.<MenuActivity>noOp().injectMembers(menuActivity);
  }

  @Override
  public void inject(PianoActivity pianoActivity) {
    pianoActivityMembersInjector.injectMembers(pianoActivity);
  }

  @Override
  public void inject(PlaybackFragment playbackFragment) {
    playbackFragmentMembersInjector.injectMembers(playbackFragment);
  }

  @Override
  public GameSettings getGameSettings() {
    // Returns the cached instance, the same one injected elsewhere.
    return gameSettingsProvider.get();
  }

  /**
   * Collects the one required module before the component can be created.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Building without calling appModule fails here rather than later inside a provider.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected at once by checkNotNull, and returning this allows chaining into build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
