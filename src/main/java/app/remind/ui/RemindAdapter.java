/*
 * Binds reminder rows for a BaseQuickAdapter list. onCreateDefViewHolder inflates the row layout,
 * checks that every required child view exists and stores them in the shared binding field.
 * convert then reads only those views' ids and passes them to the holder's setters. A row gets a
 * background tint by priority and shows its title and start time. Its subtitle is either a repeat
 * label or date, when showRepeat is set, or a live countdown, and reminders whose start has passed
 * are greyed and struck through. convert dereferences binding, so a holder must be created before
 * any row is bound.
 */
package app.remind.ui;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.ListRowBinding;

import app.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltarel.remind.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.caltarel.remind.database.RealmRemindModel;
import com.caltarel.remind.view.RoundLayout;

import app.view.finder.ViewFinder;

public final class RemindAdapter extends BaseQuickAdapter {
    public ListRowBinding binding;
    public boolean showRepeat = false;

    @Override
    public final void convert( final BaseViewHolder holder, final Object item )
    {
        final RealmRemindModel remind = (RealmRemindModel)item;
        // The action view is hidden on each bind, so a reused row does not keep it visible.
        holder.setGone( ((RelativeLayout) binding.actionView).getId(), true );
        // Priorities other than 1, 2 or 3 set no background, so such a row keeps the color its
        // view already has.
        if ( remind.getPriority() == 1 )
        {
            holder.setBackgroundColor( binding.swipeLayout.getId(), Color.parseColor( "#bf7E96E9" ) );
        }
        else if ( remind.getPriority() == 2 )
        {
            holder.setBackgroundColor( binding.swipeLayout.getId(), Color.parseColor( "#bfeeb64d" ) );
        }
        else if ( remind.getPriority() == 3 )
        {
            holder.setBackgroundColor( binding.swipeLayout.getId(), Color.parseColor( "#bfF17A73" ) );
        }

        // valueText receives the title and titleText receives the start time formatted as HH:mm.
        holder.setText( binding.valueText.getId(), remind.getTitle() ).setText( binding.titleText.getId(), DateUtils.format( remind.getStartDate(), "HH:mm" ) );
        holder.setTextColor( binding.titleText.getId(), Color.parseColor( "#7E96E9" ) );
        if (showRepeat)
        {
            // getFrequency returns a reference type, and a non-null value marks a repeating
            // reminder; it is checked before unboxing into an int.
            if (remind.getFrequency() != null)
            {
                final int frequency = remind.getFrequency();
                String frequencyText = "";
                // Codes 0 to 3 map to the daily, weekly, monthly and yearly labels; any other code
                // leaves the subtitle empty.
                switch ( frequency )
                {
                    case 0 :
                        frequencyText = "每天";
                        break;
                    case 1 :
                        frequencyText = "每周";
                        break;
                    case 2 :
                        frequencyText = "每月";
                        break;
                    case 3 :
                        frequencyText = "每年";
                        break;
                }

                holder.setText( binding.subtitleText.getId(), frequencyText );
            }
            else
            {
                // A one-time reminder shows its date and is greyed and struck through once its
                // start time has passed; repeating reminders never get this styling in this
                // branch.
                holder.setText( binding.subtitleText.getId(), DateUtils.format( remind.getStartDate(), "yyyy-MM-dd" ) );
                if ( ((long)System.currentTimeMillis() > remind.getStartDate()) )
                {
                    holder.setBackgroundColor( binding.swipeLayout.getId(), Color.parseColor( "#bfd9d9d9" ) );
                    final String strikeHtml = "<strike>" + remind.getTitle() + "</strike>";
                    holder.setText( binding.valueText.getId(), Html.fromHtml( strikeHtml, 0 ) );
                }

            }
        }
        else
        {
            // A start time equal to the current time still counts as upcoming.
            if ( (long)System.currentTimeMillis() <= remind.getStartDate() )
            {
                // Despite its name, second holds milliseconds until the start. For 90,061,000 ms
                // this gives day 1, time 1 (hours beyond whole days) and minute 1 (minutes beyond
                // whole hours); seconds are dropped.
                final long second = remind.getStartDate() - System.currentTimeMillis();
                final Long day = second / (long)86400000;
                final Long time = second / (long)3600000 - day * (long)24;
                final Long minute = second / (long)60000 - day * (long)24 * (long)60 - time * (long)60;
                boolean hasDay = false;
                // The day part appears only when at least one whole day remains.
                if ( day > (long)0 )
                {
                    hasDay = true;
                }

                // Countdown text "还有[DD天]HH小时MM分钟"; the numbers are shown smaller and tinted
                final StringBuilder sb = new StringBuilder();
                sb.append( "还有" );
                String dayText = "";
                if ( hasDay )
                {
                    // Values below 10 get a leading zero; larger day counts keep all their digits,
                    // and the day span below uses dayText.length so it covers them.
                    dayText = (long)day >= 10 ? String.valueOf(day) : ("0" + day);
                    sb.append( dayText );
                    sb.append( "天" );
                }

                // time is always 0 to 23 and minute 0 to 59 here, so after padding both are
                // exactly two characters, which the fixed offsets below rely on.
                final String hourText = time >= 10 ? String.valueOf(time) : ("0" + time);
                final String minuteText = minute >= 10 ? String.valueOf(minute) : ("0" + minute);
                sb.append( hourText );
                sb.append("小时");
                sb.append( minuteText );
                sb.append( "分钟" );
                final SpannableString spannableText = new SpannableString( sb.toString() );
                if ( hasDay )
                {
                    // Index 2 is just past the two-character prefix 还有, so these spans cover
                    // exactly the day digits.
                    spannableText.setSpan( new AbsoluteSizeSpan( 12, true ), 2, dayText.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
                    spannableText.setSpan( new ForegroundColorSpan( Color.parseColor( "#7E96E9" ) ), 2, dayText.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
                }

                int start;
                int end;
                if ( hasDay )
                {
                    // For 还有01天01小时01分钟, 天 sits at index 4, so the hour span is 5 to 7 and the
                    // minute span, measured from 小时 at 7, is 9 to 11.
                    start = sb.toString().indexOf("天") + 1;
                }
                else
                {
                    // For 还有05小时07分钟 with no day part, the hour digits occupy 2 to 4 and the
                    // minute digits occupy 6 to 8.
                    start = 2;
                }

                if ( hasDay )
                {
                    end = sb.toString().indexOf("天") + hourText.length() + 1;
                }
                else
                {
                    end = 4;
                }

                int start2;
                if ( hasDay )
                {
                    start2 = sb.toString().indexOf("小时") + 2;
                }
                else
                {
                     start2 = 6;
                }

                int end2;
                if ( hasDay )
                {
                    end2 = sb.toString().indexOf("小时") + minuteText.length() + 2;
                }
                else
                {
                     end2 = 8;
                }

                // The hour and minute digits get the same 12dp size and tint as the day digits;
                // the true flag makes the size density-independent.
                spannableText.setSpan( new AbsoluteSizeSpan( 12, true ), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableText.setSpan( new ForegroundColorSpan( Color.parseColor( "#7E96E9" ) ), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableText.setSpan( new AbsoluteSizeSpan( 12, true ), start2, end2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableText.setSpan( new ForegroundColorSpan( Color.parseColor( "#7E96E9" ) ), start2, end2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText( binding.subtitleText.getId(), spannableText );
            }
            else
            {
                // Once the start time has passed, the countdown is replaced by the expired label,
                // a grey background and the title struck through.
                holder.setText( binding.subtitleText.getId(), "已过期" );
                holder.setBackgroundColor( binding.swipeLayout.getId(), Color.parseColor( "#bfd9d9d9" ) );
                final String strikeHtml = "<strike>" + remind.getTitle() + "</strike>";
                holder.setText( binding.valueText.getId(), Html.fromHtml( strikeHtml, 0 ) );
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateDefViewHolder( final ViewGroup parent, final int viewType )
    {
        // The view inflated here serves only to verify that the layout holds every child the
        // binding needs; the holder itself is returned by the superclass.
        final View itemView = LayoutInflater.from( parent.getContext() ).inflate( 2131493074, parent, false );
        // missingId always holds the id currently being looked up, so when a lookup returns null
        // the exception names that view's resource.
        int missingId = 2131296401;
        final RelativeLayout leftHeader = ViewFinder.findChildViewById( itemView, 2131296401 );
        if ( leftHeader != null )
        {
            missingId = R.id.container;
            final RelativeLayout container = ViewFinder.findChildViewById( itemView, R.id.container );
            if ( container != null )
            {
                missingId = 2131296601;
                final TextView firstText = ViewFinder.findChildViewById( itemView, 2131296601 );
                if ( firstText != null )
                {
                    missingId = 2131296661;
                    final EasySwipeMenuLayout headerView = ViewFinder.findChildViewById( itemView, 2131296661 );
                    if ( headerView != null )
                    {
                        missingId = 2131296663;
                        final RoundLayout shape = ViewFinder.findChildViewById( itemView, 2131296663 );
                        if ( shape != null )
                        {
                            missingId = 2131296901;
                            final RelativeLayout footerView = ViewFinder.findChildViewById( itemView, 2131296901 );
                            if ( footerView != null )
                            {
                                missingId = com.caltarel.remind.R.id.right;
                                final LinearLayout rightHeader = ViewFinder.findChildViewById( itemView, com.caltarel.remind.R.id.right );
                                if ( rightHeader != null )
                                {
                                    missingId = com.caltarel.remind.R.id.time;
                                    final TextView titleView = ViewFinder.findChildViewById( itemView, com.caltarel.remind.R.id.time );
                                    if ( titleView != null )
                                    {
                                        missingId = com.caltarel.remind.R.id.title;
                                        final TextView secondText = ViewFinder.findChildViewById( itemView, com.caltarel.remind.R.id.title );
                                        if ( secondText != null )
                                        {
                                            missingId = 2131297559;
                                            final TextView desc = ViewFinder.findChildViewById( itemView, 2131297559 );
                                            if ( desc != null )
                                            {
                                                // binding is replaced each time a holder is created;
                                                // convert later reads only the ids it holds.
                                                binding = new ListRowBinding( (LinearLayout) itemView, leftHeader, container, firstText, headerView, shape, footerView, rightHeader, titleView, secondText, desc );
                                                return super.onCreateDefViewHolder( parent, viewType );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups returned null; getResourceName turns missingId into
        // a readable name for the message.
        final String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
    }

    public RemindAdapter()
    {
        // The superclass gets the same layout id that onCreateDefViewHolder inflates for its
        // check.
        super(2131493074);
    }
}
