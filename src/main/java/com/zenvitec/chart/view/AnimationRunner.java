/*
 * Steps the chart's points one at a time in order: each run advances the first unfinished point,
 * reposts itself after animDuration ms and redraws; when none is unfinished, it stops.
 */
package com.zenvitec.chart.view;

import com.zenvitec.chart.animation.AnimatedPoint;

class AnimationRunner implements Runnable {

	final Chart chart;

	AnimationRunner(Chart chart) {
		this.chart = chart;
	}

	@Override
	public void run() {
        for (AnimatedPoint pt : chart.animators){
            if (!pt.isFinished()){
                pt.animate();
                chart.postDelayed(this , chart.animDuration);
                 chart.invalidate();
                 break;
            }
        }
	}

}
