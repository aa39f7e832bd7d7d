/*
 * Shows found services and templates in a RecyclerView, each list under its own header and
 * optionally followed by one footer view, and lets the user tick rows to select them. Rows are
 * laid out around templatesStartPos: the services header at 0, services from 1, the templates
 * header at templatesStartPos, templates after it and the footer last. getItemViewType and
 * onBindViewHolder derive the row kind and list index from that layout. A click reaches onClick
 * through the item stored as the row's tag, flips its selected flag, adjusts the running
 * selectCount and reports the new count to SelectionListener.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.taltavia.faktura.multibank.R;
import ru.taltavia.faktura.multibank.model.Currency;
import ru.taltavia.faktura.multibank.model.FoundService;
import ru.taltavia.faktura.multibank.model.FoundServiceList;
import ru.taltavia.faktura.multibank.model.PfmIcon;
import ru.taltavia.faktura.multibank.model.Template;
import ru.taltavia.faktura.multibank.ui.view.PaymentImageView;
import ru.taltavia.faktura.multibank.ui.view.PfmImageView;
import ru.taltavia.faktura.multibank.ui.view.SumTextView;
import ru.taltavia.faktura.multibank.util.image.ImageWorker;

public class GroupPaymentAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<FoundService> services;
    private List<Template> templates;
    private FoundServiceList serviceList;
    private View footer;
    private final SelectionListener listener;
    private LayoutInflater inflater;
    /**
     * Holds the running number of selected rows. Each click moves it by one instead of recounting
     * it; only unselectAll recounts it.
     */
    private int selectCount;
    private ImageWorker pfmImageWorker;

    /**
     * Holds the position of the templates header, which is services.size() + 1 when there are
     * services. With no services it is 0, so the single header at position 0 reads as the
     * templates header.
     */
    private int templatesStartPos;

    private static final int TYPE_SERVICE = 1;
    private static final int TYPE_TEMPLATE = 2;
    /**
     * Both headers share this type; setData tells them apart by comparing the position with
     * templatesStartPos.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_FOOTER = 3;

    public GroupPaymentAdapter(@NonNull SelectionListener listener, @NonNull FoundServiceList list,
                               View footer) {
        this.listener = listener;
        // Without a context no inflater exists, so nothing else is set: the lists and footer stay
        // null, getItemCount returns 0 and the adapter stays empty.
        if(listener.getContext() != null){
            inflater = LayoutInflater.from(listener.getContext());
            this.serviceList = list;
            services = list.getServices();
            templates = list.getTemplates();
            // For 3 services this gives 4: the header at 0, services at 1 to 3 and the templates
            // header at 4.
            templatesStartPos = services != null && !services.isEmpty() ? services.size() + 1 : 0;
            List<FoundService> selectServices = list.getSelectServices();
            List<Template> selectTemplates = list.getSelectTemplate();
            // Seeds the running tally from the services and templates the list already marks as selected.
            selectCount = (selectServices != null ? selectServices.size() : 0) + (selectTemplates != null ? selectTemplates.size() : 0);


            this.footer = footer;
        }

    }

    /**
     * Reports the current count without changing it; the constructor does not report on its own.
     */
    public void listenerEvent(){
        listener.onSelectionChange(selectCount);
    }

    public int getSelectCount() {
        return selectCount;
    }

    @Override
    public int getItemCount() {
        // For example, 3 services, 2 templates and a footer give 4 + (2 + 1) + 1 = 8 rows: 0
        // header, 1–3 services, 4 header, 5–6 templates, 7 footer.
        return (templatesStartPos + (templates != null && !templates.isEmpty() ? templates.size()+1 : 0)) + (footer == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test comes first because with no templates the footer's position equals
        // templatesStartPos and would otherwise be taken for a header.
        if(footer != null && position == getItemCount() - 1) return TYPE_FOOTER;
        if (position == 0 || position == templatesStartPos) return TYPE_TITLE;
        // Every position between the two headers is a service. With no services, templatesStartPos
        // is 0, so every non-footer position after 0 is a template.
        if(position > templatesStartPos) return TYPE_TEMPLATE;
        return TYPE_SERVICE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = inflater.inflate(R.layout.item_service_found_by_address, parent, false);

        switch (viewType) {

            case TYPE_TITLE:
                return new HeaderHolder(inflater.inflate(R.layout.header_for_group_payment, parent, false));
            case TYPE_FOOTER:
                // Wraps the footer view passed to the constructor instead of inflating one.
                return new FakeHolder(footer);
            case TYPE_SERVICE:
                v.setOnClickListener(this);
                return new ProductHolder(v, false);
            default:
                v.setOnClickListener(this);
                // The true flag makes the holder look up templateImage and leave pfmImage null, so
                // a template holder may only be bound with setProduct(Template).
                return new ProductHolder(v, true);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                HeaderHolder headerHolder = (HeaderHolder) holder;
                headerHolder.setData(position == templatesStartPos);
                break;
            case TYPE_SERVICE:
                ProductHolder productHolder = (ProductHolder) holder;
                // The index is position - 1 because services start at position 1. The ImageWorker
                // kept from the previous bind is passed in, and the one returned is kept for the
                // next bind.
                pfmImageWorker = productHolder.setProduct(services.get(position - 1), pfmImageWorker);
                // Hides the divider under the last service, which is the row just before the
                // templates header.
                productHolder.divider.setVisibility(position == templatesStartPos - 1 ? View.GONE : View.VISIBLE);
                break;
            case TYPE_TEMPLATE:
                productHolder = (ProductHolder) holder;
                // For example, with templatesStartPos 4, position 5 maps to templates.get(0).
                productHolder.setProduct(templates.get(position - templatesStartPos - 1));
                // No divider under the last template, which sits just before the footer (if any).
                productHolder.divider.setVisibility(position == templatesStartPos + templates.size() ? View.GONE
                        : View.VISIBLE);
                break;
        }
    }

    public void unselectAll() {
        for (int i = 0; i < services.size(); i++) {
            FoundService service = services.get(i);
            if (service.isSelect()) {
                service.setSelect(false);
                // Uses i + 1 because services start after the header at position 0.
                notifyItemChanged(i + 1);
            }
        }
        // The tally is recounted: the templates stay selected.
        listener.onSelectionChange(selectCount = getSelectedTemplate().size());
        // Rebinds position 0 so the top header row is redrawn after the selection change.
        notifyItemChanged(0);
    }

    public ArrayList<FoundService> getSelectedServices() {
        // Reads from the FoundServiceList rather than from the isSelect flags this adapter
        // toggles; the constructor seeds selectCount from the same lists.
        return serviceList.getSelectServices();
    }
    public ArrayList<Template> getSelectedTemplate() {
        return serviceList.getSelectTemplate();
    }

    @Override
    public void onClick(View v) {
        // ProductHolder.setProduct sets this tag to the bound service or template. With any other
        // tag neither branch runs, but the listener is still told the unchanged count.
        final Object item = v.getTag(R.id.tag_req_key);
        if (item instanceof FoundService) {
            FoundService service = (FoundService) item;
            service.setSelect(!service.isSelect());
            // Takes the adapter position from the row's layout params and rebinds that row so its
            // selected look updates.
            notifyItemChanged(((RecyclerView.LayoutParams) v.getLayoutParams()).getViewAdapterPosition());
            // Counts after the toggle: a row that is now selected adds 1, and a row just cleared
            // subtracts 1.
            selectCount += service.isSelect() ? 1 : -1;
        }
        if (item instanceof Template) {
            Template template = (Template) item;
            template.setSelect(!template.isSelect());
            notifyItemChanged(((RecyclerView.LayoutParams) v.getLayoutParams()).getViewAdapterPosition());
            selectCount += template.isSelect() ? 1 : -1;
        }
        listener.onSelectionChange(selectCount);
        notifyItemChanged(0);
    }

    protected static class FakeHolder extends RecyclerView.ViewHolder {
        FakeHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    protected static class HeaderHolder extends RecyclerView.ViewHolder {
        TextView name;

        HeaderHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.groupPaymentAllHeaderText);
        }

        void setData(boolean isTemplate) {
            // Receives true for the header at templatesStartPos and false for the one at position
            // 0 when services exist.
            name.setText(isTemplate ? R.string.templates : R.string.group_services);
        }
    }

    protected static class ProductHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView provider;
        TextView account;
        SumTextView debt;
        SumTextView toPayment;
        View select;
        PfmImageView pfmImage;
        PaymentImageView templateImage;
        View divider;

        ProductHolder(@NonNull View itemView, boolean isTemplate) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            provider = itemView.findViewById(R.id.provider);
            account = itemView.findViewById(R.id.account);
            debt = itemView.findViewById(R.id.debt);
            toPayment = itemView.findViewById(R.id.to_payment);
            select = itemView.findViewById(R.id.select);
            // Looks up only the image view that matches the row kind; the other stays null.
            if(isTemplate) {
                templateImage = itemView.findViewById(R.id.template_image);
                templateImage.setVisibility(View.VISIBLE);
            } else {
                pfmImage = itemView.findViewById(R.id.pfm_image);
            }

            divider = itemView.findViewById(R.id.divider);
        }

        private ImageWorker setProduct(FoundService service, ImageWorker pfmImageWorker){
            // onClick reads this tag back to find the service to toggle.
            itemView.setTag(R.id.tag_req_key, service);

            name.setText(service.getName());
            account.setText(service.getAccount());
            provider.setText(service.getProviderName());
            debt.setSum(service.getDebtSum(), Currency.RUB);
            toPayment.setSum(service.getOrderSum(), Currency.RUB);
            // A selected row is marked activated and swaps its icon for the select marker.
            if (service.isSelect()) {
                itemView.setActivated(true);
                select.setVisibility(View.VISIBLE);
                pfmImage.setVisibility(View.GONE);
            } else {
                itemView.setActivated(false);
                pfmImage.setVisibility(View.VISIBLE);
                select.setVisibility(View.GONE);
                PfmIcon icon = service.getIcon();
                pfmImage.updateBg(icon);
                // When the service has no icon, null is passed to loadPfmIcon as the icon.
                pfmImageWorker = ImageWorker.loadPfmIcon(pfmImageWorker, icon == null ? null : icon.getIcon(), pfmImage);
            }
            return pfmImageWorker;
        }

        private void setProduct(Template template){
            itemView.setTag(R.id.tag_req_key, template);

            name.setText(template.getName());
            // Clears both lines because templates have no account or provider text.
            account.setText(null);
            provider.setText(null);
            debt.setSum(template.getDebtSum(), Currency.RUB);
            toPayment.setSum(template.getOrderSum(), Currency.RUB);
            templateImage.setImageResource(template.getIconId());
            templateImage.setPrimaryColor(template.getColor());


            if (template.isSelect()) {
                itemView.setActivated(true);
                select.setVisibility(View.VISIBLE);
                templateImage.setVisibility(View.GONE);
            } else {
                itemView.setActivated(false);
                templateImage.setVisibility(View.VISIBLE);
                select.setVisibility(View.GONE);

            }
        }
    }

    public interface SelectionListener {
        void onSelectionChange(int count);
        /**
         * Read once in the constructor to get the LayoutInflater; a null context leaves the
         * adapter empty.
         */
        Context getContext();
    }
}
