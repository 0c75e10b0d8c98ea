/*
 * Wires MineFragment's views to its fields and click handler by resource id, then clears those
 * fields again. bind walks eighteen ids in a fixed sequence. For each one it finds the view in
 * source, casts it into the matching field of target, and attaches a debouncing listener that
 * forwards to target.onViewClicked. unbind sets the same eighteen fields back to null. The
 * fragment reaches bind through ButterKnife.bind in onCreateView and reaches unbind through
 * ButterKnife.unbind in onDestroyView, so the fields hold views only between those two calls.
 */
package com.galtavel.yueji.ui.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

/**
 * The bound T extends MineFragment lets the binder write MineFragment's package-private fields and
 * call onViewClicked directly, without casts.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * source is the inflated view that onCreateView passes in, and finder performs the lookups on
	 * it. target is final because every anonymous listener below keeps it and calls back into it
	 * on each click.
	 */
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for all eighteen lookups, and each block reassigns it before
		// attaching a listener, so every listener lands on the view just found.
		View view;
		// findRequiredView throws, naming this description, when the id is absent from source.
		// bind then stops at the first missing view and leaves every later field unset. The
		// description names both a field and a method because this view feeds both.
		view = finder.findRequiredView(source, R.id.iv_xx, "field 'ivXx' and method 'onViewClicked'");
		// castView converts the found view to the field's declared type, ImageView here, and
		// reports the field name if the view has another class.
		target.ivXx = finder.castView(view, R.id.iv_xx, "field 'ivXx'");
		// DebouncingOnClickListener drops a click that arrives while an earlier one is still being
		// handled, so a quick double tap runs onViewClicked once. doClick receives the clicked
		// view, whose id the fragment switches on.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The same three steps repeat for each remaining id. Order only decides which fields are
		// already set if a later lookup throws.
		view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
		target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
		target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_wz, "field 'tvWz' and method 'onViewClicked'");
		target.tvWz = finder.castView(view, R.id.tv_wz, "field 'tvWz'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_gz, "field 'tvGz' and method 'onViewClicked'");
		target.tvGz = finder.castView(view, R.id.tv_gz, "field 'tvGz'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_gzs, "field 'tvGzs' and method 'onViewClicked'");
		target.tvGzs = finder.castView(view, R.id.tv_gzs, "field 'tvGzs'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_fss, "field 'tvFss' and method 'onViewClicked'");
		target.tvFss = finder.castView(view, R.id.tv_fss, "field 'tvFss'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_hzs, "field 'tvHzs' and method 'onViewClicked'");
		target.tvHzs = finder.castView(view, R.id.tv_hzs, "field 'tvHzs'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_txyqm, "field 'tvTxyqm' and method 'onViewClicked'");
		target.tvTxyqm = finder.castView(view, R.id.tv_txyqm, "field 'tvTxyqm'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_yqjd, "field 'tvYqjd' and method 'onViewClicked'");
		target.tvYqjd = finder.castView(view, R.id.tv_yqjd, "field 'tvYqjd'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_wdjf, "field 'tvWdjf' and method 'onViewClicked'");
		target.tvWdjf = finder.castView(view, R.id.tv_wdjf, "field 'tvWdjf'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_wdrw, "field 'tvWdrw' and method 'onViewClicked'");
		target.tvWdrw = finder.castView(view, R.id.tv_wdrw, "field 'tvWdrw'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_wddd, "field 'tvWddd' and method 'onViewClicked'");
		target.tvWddd = finder.castView(view, R.id.tv_wddd, "field 'tvWddd'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_fhtx, "field 'tvFhtx' and method 'onViewClicked'");
		target.tvFhtx = finder.castView(view, R.id.tv_fhtx, "field 'tvFhtx'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_shdz, "field 'tvShdz' and method 'onViewClicked'");
		target.tvShdz = finder.castView(view, R.id.tv_shdz, "field 'tvShdz'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_wdwz, "field 'tvWdwz' and method 'onViewClicked'");
		target.tvWdwz = finder.castView(view, R.id.tv_wdwz, "field 'tvWdwz'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_wdsc, "field 'tvWdsc' and method 'onViewClicked'");
		target.tvWdsc = finder.castView(view, R.id.tv_wdsc, "field 'tvWdsc'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_xtsz, "field 'tvXtsz' and method 'onViewClicked'");
		target.tvXtsz = finder.castView(view, R.id.tv_xtsz, "field 'tvXtsz'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Nulls exactly the eighteen fields set in bind. Any fragment code that touches them
	 * afterwards, such as initview, would throw a NullPointerException.
	 */
	@Override public void unbind(T target) {
		target.ivXx = null;
		target.ivHead = null;
		target.tvName = null;
		target.tvWz = null;
		target.tvGz = null;
		target.tvGzs = null;
		target.tvFss = null;
		target.tvHzs = null;
		target.tvTxyqm = null;
		target.tvYqjd = null;
		target.tvWdjf = null;
		target.tvWdrw = null;
		target.tvWddd = null;
		target.tvFhtx = null;
		target.tvShdz = null;
		target.tvWdwz = null;
		target.tvWdsc = null;
		target.tvXtsz = null;
	}
}
