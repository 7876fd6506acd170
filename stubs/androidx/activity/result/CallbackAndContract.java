// Stand-in for AndroidX's ActivityResultRegistry.CallbackAndContract (a callback and its
// contract); compile-only, no job reaches it.
package androidx.activity.result;

public final class CallbackAndContract {
    public final ActivityResultCallback callback;
    public final androidx.activity.result.ActivityResultContract contract;

    public CallbackAndContract(ActivityResultCallback callback, androidx.activity.result.ActivityResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
