/*
 * ViewModel that owns an IndexedArray cache and a static Notifier shared by all instances. When
 * the cache is nonempty, onCleared hands the first entry to requireNullElement and throws; an
 * empty cache just has its size set to 0.
 */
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
    
    @Override
    public final void onCleared()
    {
        IndexedArray entries = cache;
        int count = entries.size;
        
        if(count > 0)
        {
            EnumAndStringHelpers.requireNullElement(entries.values[0]);
            throw null;
        }
        
        Object[] array = entries.values;
        
        for(int j = 0; j < count; j++)
            array[j] = null;
        
        // Reached only when count is 0, so the loop above does nothing.
        entries.size = 0;
    }
}
