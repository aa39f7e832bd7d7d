/* Stand-in for the Skeleton library (com.ethanhua:skeleton, not served): a screen of placeholders. */
package com.ethanhua.skeleton;

public interface SkeletonScreen {
	void show();

	void hide();
}
