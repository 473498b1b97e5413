/*
 * Registered through the @Service annotation as a Callback2 implementation. Constructing it
 * creates three MutableLiveData instances.
 */
package app.service.livedata;

import androidx.lifecycle.MutableLiveData;

import com.didi.drouter.annotation.Service;

import app.databinding.impl.util.listener.Callback2;

@Service(
        cache = 2,
        function = {Callback2.class}
)
public final class LiveDataService implements Callback2 {

    public LiveDataService(){
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

}
