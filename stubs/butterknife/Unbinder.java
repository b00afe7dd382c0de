/*
 * Stand-in for ButterKnife's runtime: what a view binding gives back.
 */
package butterknife;

/**
 * No Unbinder.EMPTY here, unlike ButterKnife's.
 */
public interface Unbinder {
    void unbind();
}
