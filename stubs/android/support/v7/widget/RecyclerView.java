// Stand-in for the support library's RecyclerView, which the panel's scroll helper tests views against.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclerView extends ViewGroup
{
	public RecyclerView( Context ctx ) { super( ctx ); }

	public abstract Adapter getAdapter();
	public abstract LayoutManager getLayoutManager();
	public abstract int getChildLayoutPosition( View child );

	public abstract static class Adapter
	{
		public abstract int getItemCount();
	}

	public static class LayoutManager
	{
		/**
		 * Ignores item decorations, which the real LayoutManager adds to these values.
		 */
		public int getDecoratedTop( View v ) { return v.getTop(); }
		public int getDecoratedBottom( View v ) { return v.getBottom(); }
		public int getDecoratedMeasuredHeight( View v ) { return v.getMeasuredHeight(); }
	}
}
