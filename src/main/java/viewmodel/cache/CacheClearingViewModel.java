package viewmodel.cache;

import androidx.activity.EnumAndStringHelpers;
import androidx.lifecycle.m0_2;

import com.bugsnag.android.Notifier;

import collection.IndexedArray;

public final class CacheClearingViewModel extends m0_2
{
    public static final Notifier notifier = new Notifier();
    public final IndexedArray cache = new IndexedArray();
    
    public CacheClearingViewModel() {}
    
    /**
     * Clears the cache when the view model is cleared; with any entry present it throws instead.
     */
    @Override
    public final void a()
    {
        IndexedArray hashcoded = cache;
        int i = hashcoded.size;
        
        if(i > 0)
        {
            EnumAndStringHelpers.requireNullElement(hashcoded.values[0]);
            throw null;
        }
        
        Object[] array = hashcoded.values;
        
        for(int j = 0; j < i; j++)
            array[j] = null;
        
        // The slots are nulled first so the array drops its references before size is reset to
        // zero.
        hashcoded.size = 0;
    }
}
