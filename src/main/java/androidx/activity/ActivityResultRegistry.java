/*
 * Hands out request codes for string keys and routes activity results back to the callback
 * registered under each key, holding results that arrive while no callback is waiting. register
 * gives a key its code once, stores the callback with its contract and at once replays any held
 * result. dispatchResult maps the code back to the key and either parses and delivers the result
 * or stores it in pendingResults. keysByRequestCode and requestCodesByKey are kept as inverse
 * maps, and keysAwaitingResult decides whether a live callback may receive.
 */
package androidx.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.CallbackAndContract;
import androidx.fragment.app.FragmentActivityResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public final class ActivityResultRegistry {
    public Random random = new Random();
    /**
     * Request code to key; register writes it together with requestCodesByKey, the inverse map.
     */
    public final HashMap keysByRequestCode = new HashMap();
    public final HashMap requestCodesByKey = new HashMap();
    public final HashMap d = new HashMap();
    public ArrayList keysAwaitingResult = new ArrayList();
    public final transient HashMap callbacksByKey = new HashMap();
    public final HashMap parsedPendingResults = new HashMap();
    /**
     * Raw results kept per key; they are parsed through the contract only when register replays
     * them.
     */
    public final Bundle pendingResults = new Bundle();

    public final boolean dispatchResult(int requestCode, int resultCode, Intent intent) {
        ActivityResultCallback callback;
        String key = (String) this.keysByRequestCode.get(requestCode);
        // A code that register never issued returns false, and the result is left untouched.
        if (key == null) {
            return false;
        }
        CallbackAndContract entry = (CallbackAndContract) this.callbacksByKey.get(key);
        // Delivery needs a callback and a key still listed in keysAwaitingResult, so each key is
        // delivered at most once per entry in keysAwaitingResult.
        if (entry == null || (callback = entry.callback) == null || !this.keysAwaitingResult.contains(key)) {
            // No active receiver: keep the result until one registers
            this.parsedPendingResults.remove(key);
            // A later result for the same key overwrites the stored one.
            this.pendingResults.putParcelable(key, new ActivityResult(intent, resultCode));
        } else {
            Object result = entry.contract.parseResult(intent, resultCode);
            ((FragmentActivityResultCallback) callback).onActivityResult(result);
            // The key is removed only after the callback returns, so if the callback throws, the
            // key stays listed.
            this.keysAwaitingResult.remove(key);
        }
        return true;
    }

    public final ActivityResultLauncher register(String key, androidx.activity.result.ActivityResultContract contract, FragmentActivityResultCallback callback) {
        int nextInt;
        HashMap requestCodesByKey = this.requestCodesByKey;
        // A key registered before keeps its code; registering again only replaces the callback and
        // contract.
        if (((Integer) requestCodesByKey.get(key)) == null) {
            // Pick an unused request code at or above 65536
            do {
                // nextInt(2147418112) yields 0 to 2147418111; adding 65536 gives 65536 to
                // 2147483647, so the code never overflows int.
                nextInt = this.random.nextInt(2147418112);
            } while (this.keysByRequestCode.containsKey(Integer.valueOf(nextInt + 65536)));
            Integer randomValue = Integer.valueOf(nextInt);
            this.keysByRequestCode.put(Integer.valueOf(randomValue.intValue() + 65536), key);
            requestCodesByKey.put(key, Integer.valueOf(randomValue.intValue() + 65536));
        }
        this.callbacksByKey.put(key, new CallbackAndContract(callback, contract));
        HashMap parsedResults = this.parsedPendingResults;
        // A parsed value in parsedPendingResults and a stored result in pendingResults are both
        // delivered if both exist, the parsed value first.
        if (parsedResults.containsKey(key)) {
            Object pending = parsedResults.get(key);
            parsedResults.remove(key);
            callback.onActivityResult(pending);
        }
        Bundle storedResults = this.pendingResults;
        ActivityResult activityResult = (ActivityResult) storedResults.getParcelable(key);
        if (activityResult != null) {
            storedResults.remove(key);
            callback.onActivityResult(contract.parseResult(activityResult.data, activityResult.resultCode));
        }
        return new ActivityResultLauncher(this, key, contract);
    }
}
