package androidx.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivityResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public final class ActivityResultRegistry {
    public Random a = new Random();
    public final HashMap b = new HashMap();
    public final HashMap c = new HashMap();
    public final HashMap d = new HashMap();
    public ArrayList e = new ArrayList();
    public final transient HashMap f = new HashMap();
    public final HashMap g = new HashMap();
    public final Bundle h = new Bundle();

    /**
     * Returns false only for an unknown request code; true means the result was either delivered
     * or stored.
     */
    public final boolean a(int requestCode, int resultCode, Intent intent) {
        androidx.activity.result.ActivityResultCallback callback;
        String key = (String) this.b.get(requestCode);
        if (key == null) {
            return false;
        }
        androidx.activity.result.CallbackAndContract entry = (androidx.activity.result.CallbackAndContract) this.f.get(key);
        // Delivery needs a callback and a key still listed in e, so each key is delivered at most
        // once per entry in e.
        if (entry == null || (callback = entry.a) == null || !this.e.contains(key)) {
            // No active receiver: keep the result until one registers
            this.g.remove(key);
            this.h.putParcelable(key, new ActivityResult(intent, resultCode));
        } else {
            Object result = entry.b.F(intent, resultCode);
            ((FragmentActivityResultCallback) callback).c(result);
            this.e.remove(key);
        }
        return true;
    }

    public final androidx.activity.result.ActivityResultLauncher b(String key, h3.r_2 contract, FragmentActivityResultCallback callback) {
        int nextInt;
        HashMap requestCodesByKey = this.c;
        // A key that already has a code keeps it on re-registration.
        if (((Integer) requestCodesByKey.get(key)) == null) {
            // Pick an unused request code at or above 65536
            do {
                // The bound is Integer.MAX_VALUE - 65535, so the largest code, 2147418111 + 65536,
                // is exactly Integer.MAX_VALUE and never overflows.
                nextInt = this.a.nextInt(2147418112);
            } while (this.b.containsKey(Integer.valueOf(nextInt + 65536)));
            Integer randomValue = Integer.valueOf(nextInt);
            this.b.put(Integer.valueOf(randomValue.intValue() + 65536), key);
            requestCodesByKey.put(key, Integer.valueOf(randomValue.intValue() + 65536));
        }
        this.f.put(key, new androidx.activity.result.CallbackAndContract(callback, contract));
        HashMap pendingResults = this.g;
        // A pending value in g and a stored result in h are both delivered if both exist, g first.
        if (pendingResults.containsKey(key)) {
            Object pending = pendingResults.get(key);
            pendingResults.remove(key);
            callback.c(pending);
        }
        Bundle storedResults = this.h;
        ActivityResult activityResult = (ActivityResult) storedResults.getParcelable(key);
        if (activityResult != null) {
            storedResults.remove(key);
            // Stored results are converted by the newly supplied contract.
            callback.c(contract.F(activityResult.d, activityResult.c));
        }
        return new androidx.activity.result.ActivityResultLauncher(this, key, contract);
    }
}
