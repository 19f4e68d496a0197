package expo.modules.focuslock;

public final class R {
  private R() {}
}
