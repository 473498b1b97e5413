package app.ui.list

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The menu's hidden panel that [RapidClickRunnable] opens: what it holds is not in the code here, so
 * it is a plain dialog; [showForResult] tells its subscriber when it is closed.
 */
class AdProvider : DialogFragment() {

    private val closed = PublishSubject.create<Unit>()

    fun showForResult(manager: FragmentManager, tag: String): Observable<Unit> {
        show(manager, tag)
        return closed
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(tag).create()

    override fun onDestroy() {
        super.onDestroy()
        closed.onNext(Unit)
        closed.onComplete()
    }
}
