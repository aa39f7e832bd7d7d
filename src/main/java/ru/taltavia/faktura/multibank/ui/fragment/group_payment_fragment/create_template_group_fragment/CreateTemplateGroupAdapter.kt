/*
 * Shows templates in a RecyclerView, each row with a checkbox, and passes every checkbox tap to
 * onItemClick with the template and its checked state. updateData hands each new list to an
 * AsyncListDiffer, which diffs it off the main thread and then applies the changes.
 * updateSelectedTemplates only swaps the selection list read at the next bind; it triggers no
 * rebind itself. A row shows its feature icon and subtitle only when the template's settings carry
 * an active auto-pay.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.ItemCreateTemplateGroupBinding
import ru.taltavia.faktura.multibank.util.setVisibility
import ru.taltavia.faktura.multibank.model.AutoPay
import ru.taltavia.faktura.multibank.model.Template
import ru.taltavia.faktura.multibank.model.TemplateSettings
import ru.taltavia.faktura.multibank.util.TimeUtils

class CreateTemplateGroupAdapter(private val onItemClick: (Template, Boolean) -> Unit) :
    RecyclerView.Adapter<CreateTemplateGroupAdapter.TemplateHolder>() {

    /**
     * Rows are matched by id, then compared with areContentsTheSame to decide whether a matched
     * row is rebound.
     */
    private val differ = AsyncListDiffer(this, TemplatesDiffUtilCallback())
    /**
     * bind checks membership with contains, so Template equality decides which rows appear
     * checked.
     */
    private var selectedTemplates = listOf<Template>()

    fun updateData(newData: List<Template>) {
        differ.submitList(newData)
    }

    fun updateSelectedTemplates(newList: List<Template>) {
        selectedTemplates = newList
    }

    class TemplatesDiffUtilCallback : DiffUtil.ItemCallback<Template>() {
        override fun areItemsTheSame(oldItem: Template, newItem: Template): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Only these six fields count, so a change to settings alone does not rebind a visible
         * row.
         */
        override fun areContentsTheSame(oldItem: Template, newItem: Template): Boolean {
            return (oldItem.name == newItem.name
                    && oldItem.sum == newItem.sum
                    && oldItem.debtSum == newItem.debtSum
                    && oldItem.currency == newItem.currency
                    && oldItem.color == newItem.color
                    && oldItem.iconId == newItem.iconId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateHolder {
        val binding = ItemCreateTemplateGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder gets a lambda that forwards to the adapter's onItemClick.
        return TemplateHolder(binding) { template, isChosen -> onItemClick(template, isChosen)}
    }

    class TemplateHolder(
        private var binding: ItemCreateTemplateGroupBinding,
        private val onItemClick: (Template, Boolean) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(template: Template, selectedTemplates: List<Template>) {
            binding.logoPfm.setImageResource(template.iconId)
            binding.title.text = template.name
            binding.templateCheckbox.setOnClickListener {
                // A click has already toggled the checkbox, so isChecked here is its new state.
                onItemClick(template, binding.templateCheckbox.isChecked)
            }
            // Set on every bind because holders are recycled, which would otherwise carry over
            // another row's check.
            binding.templateCheckbox.isChecked = selectedTemplates.contains(template)
            binding.createTemplateGroupItemImageBackground.setCardBackgroundColor(template.color)
            // The image is set only for an active auto-pay; otherwise the old image stays but is
            // hidden below.
            template.settings?.let {
                if (isNeedShowFeatureIcon(it)) {
                    it.autoPay?.let { autoPay ->
                        binding.featureIconTemplate.setImageResource(getFeatureIcon(autoPay))
                    }
                }
            }
            binding.featureIconTemplate.setVisibility(isNeedShowFeatureIcon(template.settings))
            binding.subTitle.setVisibility(isNeedShowFeatureIcon(template.settings))
        }

        /**
         * False when settings, autoPay or isActive is null, or isActive is false.
         */
        private fun isNeedShowFeatureIcon(templateSettings: TemplateSettings?): Boolean = templateSettings?.autoPay?.isActive == true

        @DrawableRes
        private fun getFeatureIcon(autoPay: AutoPay): Int =
            when{
                // From bind, isActive is already true here. A periodEnd that parses to a past date
                // gives the end icon, and an unparsable one gives the plain icon.
                autoPay.isActive && isAutoPayPeriodEnd(autoPay.periodEnd) -> R.drawable.ic_template_auto_pay_end
                else -> R.drawable.ic_template_auto_pay
            }

        private fun isAutoPayPeriodEnd(endPeriod: String): Boolean {
            val date = TimeUtils.parseDateFromServer(endPeriod)
            // Compared with the clock at bind time, so the icon changes only when the row is bound
            // again.
            return date != null && date.time < Date().time
        }

    }

    /**
     * currentList keeps the previous list until a submitted diff has been applied.
     */
    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: TemplateHolder, position: Int) {
        val template = differ.currentList[position]
        holder.bind(template, selectedTemplates)
    }

}
