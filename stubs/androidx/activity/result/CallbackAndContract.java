// Stand-in for AndroidX's ActivityResultRegistry.CallbackAndContract (a callback and its
// contract); compile-only, no job reaches it.
package androidx.activity.result;

public final class CallbackAndContract {
    public final ActivityResultCallback callback;
    public final h3.r_2 contract;

    public CallbackAndContract(ActivityResultCallback callback, h3.r_2 contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
