/*
 * Adapts a list of route guide groups, each holding a list of segments, to a two-level expandable
 * list, with groups as parent rows and their segments as child rows. Counts, items and ids are
 * read straight from the list passed in, and positions serve as ids. Both row builders reuse a
 * recycled view through a holder kept in its tag, then fill it from the group or segment at the
 * given position. Icons are picked through getIconResource, which maps an icon type onto the
 * sixteen-entry iconIds table. Any throwable while a row is built is printed, and the view is
 * returned as it stands.
 */
package com.amap.api.col.l3ns;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.navi.model.AMapNaviRouteGuideGroup;
import com.amap.api.navi.model.AMapNaviRouteGuideSegment;
import com.obdazo.R;

import java.util.List;

public final class fz extends BaseExpandableListAdapter {
    /**
     * Sixteen resource ids indexed by icon types 0 to 15; index 9 also serves every type above 15.
     */
    private int[] iconIds;
    private Context context;
    /**
     * Kept by reference and read on every call, so rows reflect the list's contents at the time
     * each row is built.
     */
    private List<AMapNaviRouteGuideGroup> groups;

    public fz(Context context, List<AMapNaviRouteGuideGroup> groups) {
        this.iconIds = new int[]{R.animator.design_fab_hide_motion_spec, R.animator.design_fab_hide_motion_spec, R.animator.fragment_open_exit, R.animator.linear_indeterminate_line1_head_interpolator, R.animator.linear_indeterminate_line1_tail_interpolator, R.animator.linear_indeterminate_line2_head_interpolator, R.animator.linear_indeterminate_line2_tail_interpolator, R.animator.mtrl_btn_state_list_anim, R.animator.mtrl_btn_unelevated_state_list_anim, R.animator.mtrl_card_state_list_anim, R.animator.fragment_close_enter, R.animator.fragment_close_exit, R.animator.fragment_fade_enter, R.animator.fragment_fade_exit, R.animator.fragment_open_enter, R.animator.mtrl_card_state_list_anim};
        this.context = context;
        this.groups = groups;
    }

    @Override
    public final int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Throws if groupPosition is out of range or the group at it is null.
        return ((AMapNaviRouteGuideGroup)this.groups.get(groupPosition)).getSegments().size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return ((AMapNaviRouteGuideGroup)this.groups.get(groupPosition)).getSegments().get(childPosition);
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return (long)groupPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Only childPosition is used, so child ids repeat across groups; hasStableIds returns
        // false, so the ids are not promised to track rows.
        return (long)childPosition;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        try {
            b holder;
            // A row is inflated only when no recycled view is passed; its child views are looked
            // up once and cached in a holder in the tag, so later calls skip findViewById.
            if (convertView == null) {
                convertView = ir.a(this.context, R.array.site_judgement, null);

                holder = new b();
                holder.groupIcon = (ImageView) convertView.findViewById(com.amap.api.navi.R.id_2.navi_sdk_iv_groupIcon);
                holder.before = (TextView) convertView.findViewById(com.amap.api.navi.R.id_2.navi_sdk_tv_before);
                holder.groupName = (TextView) convertView.findViewById(com.amap.api.navi.R.id_2.navi_sdk_tv_groupName);
                holder.after = (TextView) convertView.findViewById(com.amap.api.navi.R.id_2.navi_sdk_tv_after);
                holder.groupDetail = (TextView) convertView.findViewById(com.amap.api.navi.R.id_2.navi_sdk_tv_groupDetail);
                holder.action = (ImageView) convertView.findViewById(com.amap.api.navi.R.id_2.navi_sdk_iv_action);
                holder.line = convertView.findViewById(com.amap.api.navi.R.id_2.navi_sdk_line);
                convertView.setTag(holder);
            } else {
                // A recycled view is expected to carry the b holder set in the branch above.
                holder = (b)convertView.getTag();
            }

            AMapNaviRouteGuideGroup group = (AMapNaviRouteGuideGroup)this.groups.get(groupPosition);
            if (group != null) {
                int iconType = group.getGroupIconType();
                holder.groupIcon.setBackgroundResource(this.getIconResource(iconType));
                holder.groupName.setText(group.getGroupName());
                // Types -1 and -2 show the before text in place of the detail, the action arrow
                // and the divider; any other type shows the length and traffic-light summary.
                if (iconType != -1 && iconType != -2) {
                    holder.before.setVisibility(View.GONE);
                    holder.after.setVisibility(View.GONE);
                    holder.groupDetail.setVisibility(View.VISIBLE);
                    StringBuilder detail = new StringBuilder();
                    // The detail reads as the formatted group length, a space, then the
                    // traffic-light count with its label, added only when the count is above zero;
                    // with no lights the text ends in the space.
                    detail.append(ip.a(group.getGroupLen()));
                    detail.append(" ");
                    if (group.getTrafficLightsCount() > 0) {
                        detail.append("红绿灯").append(group.getTrafficLightsCount()).append("个");
                    }

                    holder.groupDetail.setText(detail.toString());
                    holder.action.setVisibility(View.VISIBLE);
                    // An expanded group shows the up arrow, hides the divider and returns here,
                    // skipping the collapsed settings below; a collapsed group shows the down
                    // arrow and the divider.
                    if (isExpanded) {
                        holder.action.setBackgroundResource(com.amap.api.navi.R.drawable.amap_navi_up);
                        holder.line.setVisibility(View.GONE);
                        return convertView;
                    }

                    holder.action.setBackgroundResource(com.amap.api.navi.R.drawable.amap_navi_down);
                    holder.line.setVisibility(View.VISIBLE);
                } else {
                    holder.groupDetail.setVisibility(View.GONE);
                    holder.action.setVisibility(View.GONE);
                    holder.before.setVisibility(View.VISIBLE);
                    // Type -1 fills both the before and after texts; -2 fills only before and
                    // hides after.
                    if (iconType == -1) {
                        holder.before.setText(this.context.getResources().getString(R.drawable.abc_btn_borderless_material));
                        holder.after.setVisibility(View.VISIBLE);
                        holder.after.setText(this.context.getResources().getString(R.drawable.abc_btn_check_to_on_mtrl_015));
                    } else {
                        holder.after.setVisibility(View.GONE);
                        holder.before.setText(this.context.getResources().getString(R.drawable.abc_btn_colored_material));
                    }
                }
            }
        } catch (Throwable e) {
            // A failure such as a bad cast or an out-of-range index is printed, and the possibly
            // half-filled view is still returned.
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        try {
            a holder;
            if (convertView == null) {
                convertView = ir.a(this.context, R.array.shrine_swl_colors, null);

                holder = new a();
                holder.icon = (ImageView) convertView.findViewById(com.amap.api.navi.R.id_2.navi_sdk_iv_childIcon);
                holder.detail = (TextView) convertView.findViewById(com.amap.api.navi.R.id_2.navi_sdk_tv_childDetail);
                holder.line = convertView.findViewById(com.amap.api.navi.R.id_2.navi_sdk_line);
                convertView.setTag(holder);
            } else {
                holder = (a)convertView.getTag();
            }

            AMapNaviRouteGuideGroup group = (AMapNaviRouteGuideGroup)this.groups.get(groupPosition);
            AMapNaviRouteGuideSegment segment = (AMapNaviRouteGuideSegment)group.getSegments().get(childPosition);
            if (segment != null) {
                holder.icon.setBackgroundResource(this.getIconResource(segment.getStepIconType()));
                holder.detail.setText(segment.getDescription());
            }

            // Only a group's last child shows its divider, which stands in for the divider the
            // group row hides while expanded.
            holder.line.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return convertView;
    }

    // Maps an icon type to a resource id; types above 15 share the entry at index 9,
    // -1 and -2 have their own resources and other negative types fall back to the default.
    private int getIconResource(int iconType) {
        // Default kept for negative types other than -1 and -2, and returned if the lookup throws.
        int resId = R.animator.design_fab_hide_motion_spec;

        try {
            // Example: type 20 gives iconIds[9], type 3 gives iconIds[3], -2 gives its own
            // resource and -5 keeps the default.
            if (iconType > 15) {
                resId = this.iconIds[9];
            } else if (iconType < 0) {
                if (iconType == -1) {
                    resId = R.animator.mtrl_extended_fab_change_size_collapse_motion_spec;
                } else if (iconType == -2) {
                    resId = R.animator.mtrl_chip_state_list_anim;
                }
            } else {
                resId = this.iconIds[iconType];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resId;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        // Segment rows are display-only, because no child is ever selectable.
        return false;
    }

    /**
     * Holder cached in a child row's tag, filled from one segment.
     */
    static final class a {
        ImageView icon;
        TextView detail;
        View line;
    }

    /**
     * Holder cached in a group row's tag; before and after are shown only for icon types -1 and
     * -2.
     */
    static final class b {
        ImageView groupIcon;
        TextView before;
        TextView groupName;
        TextView after;
        TextView groupDetail;
        ImageView action;
        View line;
    }
}
