package internal;

/**
 * Stand-in for the Play services vision token a Frame is built from; it carries nothing.
 */
public class FrameToken {
}
