/*
 * Wraps a CallController and a PostRosterInfo captured at creation in an RxJava Consumer, handing
 * them with each emitted PostRosterInfo to CallController.onRosterUpdate.
 */
package vulture.module.call;

import io.reactivex.functions.Consumer;

import vulture.module.call.sdk.CallSdkJniListener;

final class RosterUpdateConsumer implements Consumer<CallSdkJniListener.PostRosterInfo> {

  private final CallController controller;
  private final CallSdkJniListener.PostRosterInfo rosterInfo;

  private RosterUpdateConsumer(CallController controller,
      CallSdkJniListener.PostRosterInfo rosterInfo) {
    this.controller = controller;
    this.rosterInfo = rosterInfo;
  }

  /**
   * The private constructor makes this factory the only way to build one, and callers see only the
   * Consumer type.
   */
  public static Consumer<CallSdkJniListener.PostRosterInfo> create(CallController controller,
      CallSdkJniListener.PostRosterInfo rosterInfo) {
    return new RosterUpdateConsumer(controller, rosterInfo);
  }

  @Override
  public void accept(CallSdkJniListener.PostRosterInfo postSignal) throws Exception {
    // The captured rosterInfo and the newly emitted postSignal are passed side by side.
    CallController.onRosterUpdate(controller, rosterInfo, postSignal);
  }
}
