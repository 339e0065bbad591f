package livedata;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.lifecycle.LiveData;

/** Compose's LiveData.observeAsState under the name and parameter list the Java callers use. */
public final class LiveDataStates {
    private LiveDataStates() {
    }

    public static <R, T extends R> State<R> observeAsState(LiveData<T> liveData, R initial, Composer composer) {
        return LiveDataAdapterKt.observeAsState(liveData, initial, composer, 0);
    }
}
