/*
 * Wires the help menu of a UseHelpActivity. Only the toolbar title becomes a target field, and
 * each of eight rows sends clicks to onViewClicked(View): manual, skill trading, demander,
 * servicer, FAQ, charges notes, transaction demand and auditing criterion. The rows are kept in
 * private fields rather than on the target, so unbind can remove their listeners after nulling the
 * title, then clear target so a second call throws. Every row id is required, so a layout missing
 * any of them fails at construction before the later rows are bound.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine.setting;

import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class UseHelpActivity_ViewBinding<T extends UseHelpActivity> implements Unbinder {
  protected T target;

  /**
   * The eight row fields exist only for listener removal in unbind, and none of them is visible to
   * the activity.
   */
  private View viewRlManual;

  private View viewRlSkillTrading;

  private View viewRlDemander;

  private View viewRlServicer;

  private View viewRlFaq;

  private View viewRlChargesNotes;

  private View viewRlTransactionDemand;

  private View viewRlAuditingCriterion;

  public UseHelpActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The description names only the method, because the row has no field on the activity.
    view = finder.findRequiredView(source, R.id.rl_manual, "method 'onViewClicked'");
    viewRlManual = view;
    // A rapid second tap that comes before the first is handled does not reach onViewClicked, and
    // the listener holds target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // With eight rows sharing one handler, the activity must branch on the clicked view p0; a
        // new row in the layout needs its own lookup, listener and unbind removal here.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_skill_trading, "method 'onViewClicked'");
    viewRlSkillTrading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_demander, "method 'onViewClicked'");
    viewRlDemander = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_servicer, "method 'onViewClicked'");
    viewRlServicer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_faq, "method 'onViewClicked'");
    viewRlFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_charges_notes, "method 'onViewClicked'");
    viewRlChargesNotes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_transaction_demand, "method 'onViewClicked'");
    viewRlTransactionDemand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_auditing_criterion, "method 'onViewClicked'");
    viewRlAuditingCriterion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is the only target field to clear, since the rows below were never assigned to the
    // activity.
    target.toolbarTitle = null;

    viewRlManual.setOnClickListener(null);
    viewRlManual = null;
    viewRlSkillTrading.setOnClickListener(null);
    viewRlSkillTrading = null;
    viewRlDemander.setOnClickListener(null);
    viewRlDemander = null;
    viewRlServicer.setOnClickListener(null);
    viewRlServicer = null;
    viewRlFaq.setOnClickListener(null);
    viewRlFaq = null;
    viewRlChargesNotes.setOnClickListener(null);
    viewRlChargesNotes = null;
    viewRlTransactionDemand.setOnClickListener(null);
    viewRlTransactionDemand = null;
    viewRlAuditingCriterion.setOnClickListener(null);
    viewRlAuditingCriterion = null;

    this.target = null;
  }
}
