package lib.debug.log.model;

/** What a signed request carries; DEFAULT for ordinary requests. */
public enum RequestKind {
  /**
   * The declaration order fixes ordinal(): DEFAULT is 0 and DEBUG_LOG is 1.
   */
  DEFAULT, DEBUG_LOG;
}
