package app.download.progress;

import io.reactivex.rxjava3.core.Observable;

import o0oooO0o.o0OOOOOO.o0O0o00O;
import o0oooO0o.o0OOOOOO.oOoOO000;

import okhttp3.ResponseBody;

public interface PageApi {
    @o0O0o00O
    @o0oooO0o.o0OOOOOO.o0O0ooO_2
    Observable<ResponseBody> fetchPage(@oOoOO000 String requestId);
}
