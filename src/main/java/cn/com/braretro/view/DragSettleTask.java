package cn.com.braretro.view;

/**
 * DragLayout翻页动画的逐帧任务
 */
class DragSettleTask implements Runnable {
	final DragLayout layout;

	DragSettleTask(DragLayout layout) {
		this.layout = layout;
	}

	@Override
	public void run() {
		layout.settleStep();
	}
}
