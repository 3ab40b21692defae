/*
 * Binds LoginAppInfo rows to the account list, inflating one row layout per visible item and
 * reusing row views through a holder kept in each view's tag. setItems swaps the list as a whole,
 * and every getter reads whichever list is current.
 */
package org.weltedex.quicklogin.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.weltedex.quicklogin.LayoutIds;
import org.weltedex.quicklogin.StringIds;
import org.weltedex.quicklogin.ViewIds;

    public class AccountListAdapter extends BaseAdapter {

        private List<LoginAppInfo> accounts;
        private Context context;

        /**
         * The list is stored as given, so later changes to it show up on the next redraw.
         */
        public AccountListAdapter(AccountDialog owner,Context context,List accounts) {
            super();
            this.owner=owner;
            this.accounts = accounts;
            this.context = context;
        }
        
		final AccountDialog owner;
		
        public LoginAppInfo getItemAt(int index){
            return accounts.get(index);
        }
        
        /**
         * A null list leaves the current rows in place, but the list is still told to redraw.
         */
        public void setItems(List<LoginAppInfo> accounts){
            if (accounts != null) {
                this.accounts = accounts;
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return accounts.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so ids change when rows are reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AccountItemHolder holder = null;
            // A new row is inflated without a parent and its four child views are looked up once.
            // A recycled row returns them from its tag instead.
            if(convertView==null){
                convertView=LayoutInflater.from(context).inflate(LayoutIds.pql_item_listview_account, null);
                holder=new AccountItemHolder(this);
                holder.icon=(ImageView)convertView.findViewById(ViewIds.item_icon);
                holder.titleView=(TextView)convertView.findViewById(ViewIds.item_name);
                holder.countView=(TextView)convertView.findViewById(ViewIds.item_count);
                holder.stateView=(TextView)convertView.findViewById(ViewIds.item_state);
                convertView.setTag(holder);
            }else{
                holder = (AccountItemHolder)convertView.getTag();
            }
            LoginAppInfo item = getItemAt(position);

            holder.icon.setBackgroundDrawable(item.icon);
            holder.titleView.setText(item.label);
            // With accountCount 3, the row reads "3" followed by the has_number_of_account string.
            holder.countView.setText(item.accountCount+context.getString(StringIds.has_number_of_account));
            // installed is true only when the package was found on the device; it chooses between
            // the installed string and the deleted string.
            holder.stateView.setText(item.installed?context.getString(StringIds.has_install):context.getString(StringIds.has_del));
            
            return convertView;
        }

    }
