/*
 * Builds the report list from the user's stored rights: each right id found in the screen table
 * gives that screen's tag, and a tap passes the tag to MainActivity.showScreen. No request is
 * made; the list follows the rights stored when the view is created.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ReportRows
import app.prefs.AppPreferences
import com.taltator.flitrack.vts.main.MainActivity
import com.taltator.gpstrackindia.R
import utils.Constants

/**
 * The list of the screens the user's rights allow, from the rights table the drawer uses (the
 * dashboard aside, the distance summary with right 1228); a picked one opens through
 * MainActivity.showScreen.
 */
class ReportsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = getString(R.string.reports)
        val rights = AppPreferences.getInstance(requireContext()).userRights
        // Keeps a screen when its id is among the rights, dropping the dashboard tag; the order is
        // the table's iteration order.
        val screens = Constants.ALL_SCREEN_IDS_HASHTABLE.filter { (id, tag) -> rights.contains(id) && tag != Constants.userDashBoardRPT }.values.toMutableList()
        // The distance summary is added here, at the end, when the rights hold 1228.
        if (rights.contains("1228")) screens.add(Constants.disSUMRpt)
        (view as RecyclerView).adapter = ReportRows<String> { it }.apply {
            setItems(screens)
            // The tag goes to showScreen with null arguments and the true flag.
            onItemClick = { (requireActivity() as MainActivity).showScreen(it, null, true) }
        }
    }
}
