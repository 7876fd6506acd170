package viewmodel.cache;

import androidx.activity.EnumAndStringHelpers;
import androidx.lifecycle.ViewModel;

import com.bugsnag.android.Notifier;

import collection.IndexedArray;

public final class CacheClearingViewModel extends ViewModel
{
    public static final Notifier notifier = new Notifier();
    public final IndexedArray cache = new IndexedArray();
    
    public CacheClearingViewModel() {}
    
    /**
     * Clears the cache when the view model is cleared; with any entry present it throws instead.
     */
    @Override
    public final void onCleared()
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
