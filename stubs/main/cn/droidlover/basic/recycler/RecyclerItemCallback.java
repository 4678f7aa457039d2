// Stand-in for cn.droidlover.basic (not served by any registry): row click callback of SimpleRecAdapter.
package cn.droidlover.basic.recycler;

/** The adapter calls {@link #onItemClick(int)} with the tapped row's position. */
public abstract class RecyclerItemCallback<T, F> {

    public void onItemClick(int position) {
    }
}
