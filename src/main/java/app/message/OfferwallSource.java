package app.message;

/** No constant is named by the code; callers pass it through or pass null. */
public enum OfferwallSource {
}
