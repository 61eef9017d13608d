package app.batch.ui

import app.fragment.BaseFragment

/** What Delete.batchApplyProductPrice saves: the editor (its store and preferences) and the rows. */
class ServerParamsClientAdapter(val fragment: BaseFragment, val rows: ArrayList<Any?>)
