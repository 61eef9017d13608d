package app.recycler

import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView adapter of any holder type (the list filter takes the list it filters as one). */
typealias RecyclerAdapter = RecyclerView.Adapter<*>
