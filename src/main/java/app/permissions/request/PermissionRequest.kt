package app.permissions.request

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Asks for runtime permissions on behalf of [fragment], through a child fragment that gets the answer. */
class PermissionRequest(private val fragment: Fragment) {

    /** True when every one of [permissions] is granted, asking for those that are not. */
    fun request(permissions: Array<String>): Observable<Boolean> {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(fragment.requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return Observable.just(true)
        val answer = ResultFragment()
        fragment.childFragmentManager.beginTransaction().add(answer, ResultFragment::class.java.name).commitNow()
        answer.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
        return answer.result
    }

    class ResultFragment : Fragment() {
        val result: PublishSubject<Boolean> = PublishSubject.create()

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            result.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            result.onComplete()
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val REQUEST_CODE = 42

        /** The item that starts a request in a stream (see [Ad]). */
        val TRIGGER: Any = Any()
    }
}
