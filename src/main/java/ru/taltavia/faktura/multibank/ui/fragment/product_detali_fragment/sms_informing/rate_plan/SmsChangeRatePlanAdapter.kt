/*
 * Shows a single-choice list of SMS rate plans by wrapping each plan in a RatePlanModel that
 * carries a mutable chosen flag. A tap on a row first runs onChangeUiItem, which clears the old
 * choice, marks the tapped row and refreshes both rows, and then passes the plan to the listener.
 * The selection lives only in adapterDataList, so each new adapter starts with no plan chosen.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.rate_plan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.taltavia.faktura.multibank.databinding.ItemSmsRatePlanBinding
import ru.taltavia.faktura.multibank.model.CardSmsInformingSettings

class SmsChangeRatePlanAdapter(
    availableRateList: ArrayList<CardSmsInformingSettings.SmsInformingRateSettings>,
    val listener: OnChangeRatePlanListener
) : RecyclerView.Adapter<SmsChangeRatePlanAdapter.ViewHolder>() {

    /**
     * Holds one model per input plan, in input order. It is filled once in init and never resized,
     * so a position always points at the same plan.
     */
    private val adapterDataList: MutableList<RatePlanModel> = mutableListOf()

    init {
        availableRateList.forEach {
            adapterDataList.add(RatePlanModel(it))
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemSmsRatePlanBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(ratePlanModel: RatePlanModel, position: Int, listener: OnChangeRatePlanListener) {
            binding.ratePlanRadioButton.isChecked = ratePlanModel.isChosen
            binding.ratePlanRadioButton.text = ratePlanModel.availableRatePlan.serviceName
            binding.ratePlanDescription.text = ratePlanModel.availableRatePlan.ratePlanInfo
            binding.ratePlanPrice.text = ratePlanModel.availableRatePlan.cost
            // The handler captures the position given at bind time. This works because the list
            // never changes; each rebind replaces the handler.
            binding.root.setOnClickListener {
                onChangeUiItem(position)
                listener.onChange(ratePlanModel.availableRatePlan)
            }
        }
    }

    override fun getItemCount(): Int = adapterDataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSmsRatePlanBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(adapterDataList[position], position, listener)
    }

    /**
     * For example, with plans A, B and C and A chosen, tapping C unchecks A and notifies row 0,
     * then checks C and notifies row 2. Tapping the row that is already chosen clears it and sets
     * it again, so that row is notified twice. indexOf finds the cleared model by equality on this
     * plain class.
     */
    private fun onChangeUiItem(position: Int) {
        adapterDataList.forEach {
            if (it.isChosen) {
                it.isChosen = false
                notifyItemChanged(adapterDataList.indexOf(it))
            }
        }
        adapterDataList[position].isChosen = true
        notifyItemChanged(position)
    }

    /**
     * isChosen defaults to false, so no row is checked until the user taps one.
     */
    class RatePlanModel(
        val availableRatePlan: CardSmsInformingSettings.SmsInformingRateSettings,
        var isChosen: Boolean = false
    )

    interface OnChangeRatePlanListener {
        fun onChange(selectedRatePlan: CardSmsInformingSettings.SmsInformingRateSettings)
    }
}
