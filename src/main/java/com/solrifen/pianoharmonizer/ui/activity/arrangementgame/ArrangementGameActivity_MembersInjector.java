/*
 * Sets the nine injected fields of ArrangementGameActivity from Dagger providers. The constructor,
 * reached through create, keeps one Provider per field. injectMembers then asks each provider for
 * a value and assigns it straight to the matching field. It must run before the activity reads any
 * of those fields.
 */
package com.solrifen.pianoharmonizer.ui.activity.arrangementgame;

import com.solrifen.pianoharmonizer.chord.KeyWheelPresenter;
import com.solrifen.pianoharmonizer.midi.MidiPlayer;
import com.solrifen.pianoharmonizer.gamestate.AdManager;
import com.solrifen.pianoharmonizer.gamestate.AnalyticsLogger;
import com.solrifen.pianoharmonizer.gamestate.GameSettings;
import com.solrifen.pianoharmonizer.gamestate.ScoreKeeper;
import com.solrifen.pianoharmonizer.ui.dialog.GameDialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArrangementGameActivity_MembersInjector implements MembersInjector<ArrangementGameActivity> {
  /**
   * Each provider decides whether get returns a shared object or a new one; this class calls get
   * once per field on each injection.
   */
  private final Provider<GameSettings> gameSettingsProvider;

  private final Provider<ArrangementPianoPresenter> pianoControllerProvider;

  private final Provider<KeyWheelPresenter> wheelControllerProvider;

  private final Provider<MidiPlayer> audioPlayerProvider;

  private final Provider<ArrangementGameController> gameControllerProvider;

  private final Provider<GameDialogs> gameDialogsProvider;

  private final Provider<ScoreKeeper> scoreTrackerProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<AdManager> adManagerProvider;

  /**
   * The arguments must come in this order to match the fields; because every parameter type
   * differs, a swapped pair does not compile.
   */
  public ArrangementGameActivity_MembersInjector(
      Provider<GameSettings> gameSettingsProvider,
      Provider<ArrangementPianoPresenter> pianoControllerProvider,
      Provider<KeyWheelPresenter> wheelControllerProvider,
      Provider<MidiPlayer> audioPlayerProvider,
      Provider<ArrangementGameController> gameControllerProvider,
      Provider<GameDialogs> gameDialogsProvider,
      Provider<ScoreKeeper> scoreTrackerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<AdManager> adManagerProvider) {  
    // These checks run only when Java assertions are enabled; without them a null provider is
    // stored and throws a NullPointerException at the first injection.
    assert gameSettingsProvider != null;
    this.gameSettingsProvider = gameSettingsProvider;
    assert pianoControllerProvider != null;
    this.pianoControllerProvider = pianoControllerProvider;
    assert wheelControllerProvider != null;
    this.wheelControllerProvider = wheelControllerProvider;
    assert audioPlayerProvider != null;
    this.audioPlayerProvider = audioPlayerProvider;
    assert gameControllerProvider != null;
    this.gameControllerProvider = gameControllerProvider;
    assert gameDialogsProvider != null;
    this.gameDialogsProvider = gameDialogsProvider;
    assert scoreTrackerProvider != null;
    this.scoreTrackerProvider = scoreTrackerProvider;
    assert analyticsLoggerProvider != null;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    assert adManagerProvider != null;
    this.adManagerProvider = adManagerProvider;
  }

  /**
   * Static entry point that only forwards its nine providers, in the same order, to the
   * constructor.
   */
  public static MembersInjector<ArrangementGameActivity> create(
      Provider<GameSettings> gameSettingsProvider,
      Provider<ArrangementPianoPresenter> pianoControllerProvider,
      Provider<KeyWheelPresenter> wheelControllerProvider,
      Provider<MidiPlayer> audioPlayerProvider,
      Provider<ArrangementGameController> gameControllerProvider,
      Provider<GameDialogs> gameDialogsProvider,
      Provider<ScoreKeeper> scoreTrackerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<AdManager> adManagerProvider) {  
      return new ArrangementGameActivity_MembersInjector(gameSettingsProvider, pianoControllerProvider, wheelControllerProvider, audioPlayerProvider, gameControllerProvider, gameDialogsProvider, scoreTrackerProvider, analyticsLoggerProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(ArrangementGameActivity instance) {
    // A null activity is rejected before any provider is asked for a value, so no object is
    // created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, so if a provider throws, the fields after it stay
    // unset; direct assignment works because the fields are package-private and share this
    // package.
    instance.gameSettings = gameSettingsProvider.get();
    instance.pianoController = pianoControllerProvider.get();
    instance.wheelController = wheelControllerProvider.get();
    instance.audioPlayer = audioPlayerProvider.get();
    instance.gameController = gameControllerProvider.get();
    instance.gameDialogs = gameDialogsProvider.get();
    instance.scoreTracker = scoreTrackerProvider.get();
    instance.analyticsLogger = analyticsLoggerProvider.get();
    instance.adManager = adManagerProvider.get();
  }
}
