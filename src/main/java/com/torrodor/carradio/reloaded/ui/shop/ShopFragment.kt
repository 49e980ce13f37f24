/*
 * Builds the shop screen, where the user buys subscriptions and one-time feature packs. Ownership
 * flags arrive as LiveData from ShopViewModel, and observers copy them into fields. Click
 * listeners read those fields to choose between showing a toast and starting a BillingService
 * purchase with a fixed product id. onCreateView must run first to create the binding and view
 * model, which onViewCreated then uses to register observers and listeners. Labels come from
 * billing product details when available, and subscription state or the checkbox can grey out and
 * disable all six one-time purchase buttons.
 */
package com.torrodor.carradio.reloaded.ui.shop

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.ProductDetails
import com.torrodor.carradio.reloaded.R
import com.torrodor.carradio.reloaded.databinding.FragmentShopBinding
import com.torrodor.carradio.reloaded.model.enums.Theme
import com.torrodor.carradio.reloaded.service.BillingService
import com.torrodor.carradio.reloaded.util.extensions.convertDpToPixel
import com.torrodor.carradio.reloaded.util.extensions.safeNavigate
import com.torrodor.carradio.reloaded.util.extensions.showToast
import org.kodein.di.Copy
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class ShopFragment : Fragment(), DIAware {

    // Sub-container that extends the closest parent DI
    override val di: DI by DI.lazy(false) {
        // DI.lazy defers this block until di is first read, so parentDI is only resolved then, not
        // at construction, even though it is declared below.
        extend(parentDI, false, Copy.NonCached)
    }
    /**
     * Resolved from the surrounding fragment, activity or application on first read, so it needs
     * the fragment to be attached.
     */
    private val parentDI by closestDI()

    private lateinit var viewModel: ShopViewModel
    private lateinit var binding: FragmentShopBinding

    /**
     * Like viewModelFactory, looked up from di on first access, which here happens inside
     * onCreateView or the listeners.
     */
    private val billingService: BillingService by instance()

    private val viewModelFactory: ShopViewModelFactory by instance()

    /**
     * These mirror the latest LiveData values and are written only by the observers below. They
     * start false, so a tap before the first emission starts a purchase instead of showing a
     * toast.
     */
    private var hasSubscription = false
    private var hasSpeedLimitSubscription = false
    private var hasPremium = false
    private var hasColorPack1 = false
    private var hasColorPack2 = false
    private var hasArrowButtonPremium = false
    private var hasVolumeChangePremium = false
    private var hasTimerPremium = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated into a local first, then stored in the lateinit field that every other method
        // reads.
        val binding = DataBindingUtil.inflate<FragmentShopBinding>(
            inflater, R.layout.fragment_shop, container, false
        )
        this.binding = binding
        // Scoping to this fragment keeps the same ShopViewModel across view recreations while the
        // fragment instance lives.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ShopViewModel::class.java)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeToObservers()
        setupBindings()
    }

    /**
     * Applies one text color to the six product labels and one enabled state and background color
     * to the six one-time purchase buttons; the two subscription buttons are never touched. For
     * example, (false, GRAY, GRAY) greys out everything, while (true) turns all six white and
     * clickable again, including any button that disableButton had turned off. Its "purchased"
     * text stays, and its listener still shows the toast because the ownership flag is checked.
     */
    private fun changeInAppProductsAccessibility(enabled: Boolean,
                                                 textColor: Int = Color.WHITE,
                                                 buttonBackgroundColor: Int = Color.WHITE){
        binding.textPremium.setTextColor(textColor)
        binding.tetxColor1.setTextColor(textColor)
        binding.tetxColor2.setTextColor(textColor)
        binding.textArrow.setTextColor(textColor)
        binding.textVolumeChange.setTextColor(textColor)
        binding.textTimer.setTextColor(textColor)

        binding.btnBuyPremium.isEnabled = enabled
        binding.btnBuyPremium.setBackgroundColor(buttonBackgroundColor)
        binding.btnBuyColorPack1.isEnabled = enabled
        binding.btnBuyColorPack1.setBackgroundColor(buttonBackgroundColor)
        binding.btnBuyColorPack2.isEnabled = enabled
        binding.btnBuyColorPack2.setBackgroundColor(buttonBackgroundColor)
        binding.btnBuyArrowChange.isEnabled = enabled
        binding.btnBuyArrowChange.setBackgroundColor(buttonBackgroundColor)
        binding.btnBuyVolumeChange.isEnabled = enabled
        binding.btnBuyVolumeChange.setBackgroundColor(buttonBackgroundColor)
        binding.btnBuyTimer.isEnabled = enabled
        binding.btnBuyTimer.setBackgroundColor(buttonBackgroundColor)
    }

    /**
     * One-way change: nothing here resets the text or enabled state if ownership later reads
     * false.
     */
    private fun disableButton(button: AppCompatButton) {
        button.text = getString(R.string.purchased)
        button.isEnabled = false
    }

    /**
     * Looks the sku up in the billing details map and keeps only the text before the first '(', so
     * "Timer (App)" gives "Timer " with its trailing space. A title without '(' is kept whole, and
     * a missing entry returns defaultName.
     */
    private fun getProductTitle(sku: String, defaultName: String): String {
        var title = defaultName

        billingService.getProductDetails()[sku]?.run {
            title = this.title.split('(')[0]
        }

        return title
    }

    private fun setupBindings() {
        binding.apply {
            // The two subscription buttons pass true as the third purchaseProduct argument; the
            // six one-time packs leave it out.
            btnSubscribe.setOnClickListener {
                if(hasSubscription){
                    showToast(getString(R.string.message_you_already_own_subscribe))
                    btnSubscribe.text = getString(R.string.subscribed_text)
                } else {
                    billingService.purchaseProduct(requireActivity(), "subscription_month", true)
                }
            }

            btnSpeedLimit.setOnClickListener {
                if(hasSpeedLimitSubscription){
                    showToast(getString(R.string.message_already_own_subs))
                    btnSpeedLimit.text = getString(R.string.subscribed_text)
                } else {
                    billingService.purchaseProduct(requireActivity(), "here_subscription", true)
                }
            }

            // The next six listeners follow one pattern: when the cached flag is true they only
            // show a toast, otherwise they buy the matching product id.
            btnBuyPremium.setOnClickListener {
                if(hasPremium){
                    showToast(getString(R.string.message_you_already_own_premium))
                } else {
                    billingService.purchaseProduct(requireActivity(), "premium_pack")
                }
            }

            btnBuyColorPack1.setOnClickListener {
                if(hasColorPack1){
                    showToast(getString(R.string.message_you_already_own_this_color_pack))
                } else {
                    billingService.purchaseProduct(requireActivity(), "color1_pack")
                }
            }

            btnBuyColorPack2.setOnClickListener {
                if(hasColorPack2){
                    showToast(getString(R.string.message_you_already_own_this_color_pack))
                } else {
                    billingService.purchaseProduct(requireActivity(), "color2_pack")
                }
            }

            btnBuyArrowChange.setOnClickListener {
                if(hasArrowButtonPremium){
                    showToast(getString(R.string.message_you_already_own_this_premium_pack))
                } else {
                    billingService.purchaseProduct(requireActivity(), "arrow_buttons")
                }
            }

            btnBuyVolumeChange.setOnClickListener {
                if(hasVolumeChangePremium){
                    showToast(getString(R.string.message_you_already_own_this_premium_pack))
                } else {
                    billingService.purchaseProduct(requireActivity(), "speed_volume")
                }
            }

            btnBuyTimer.setOnClickListener {
                if(hasTimerPremium){
                    showToast(getString(R.string.message_you_already_own_this_premium_pack))
                } else {
                    billingService.purchaseProduct(requireActivity(), "timer")
                }
            }

            // Checking the box reveals the subscribe button and greys out one-time purchases.
            // Unchecking hides it and re-enables them, but only the volume-change flag is
            // consulted. If it is set, the buttons stay disabled, though with the default white
            // colors.
            subscribeCheckbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    btnSubscribe.visibility = View.VISIBLE
                    changeInAppProductsAccessibility(false,
                        Color.GRAY, Color.GRAY)
                } else {
                    btnSubscribe.visibility = View.GONE
                    if(!hasVolumeChangePremium){
                        changeInAppProductsAccessibility(true)
                    } else {
                        changeInAppProductsAccessibility(false)
                    }
                }
            }

            // Both navigations go through safeNavigate rather than calling the nav controller
            // directly.
            back.setOnClickListener {
                safeNavigate(ShopFragmentDirections.actionShopFragmentToMenuFragment())
            }

            volumeControl.setOnClickListener {
                safeNavigate(ShopFragmentDirections.actionShopFragmentToVolumeFragment())
            }
        }
    }

    private fun subscribeToObservers() {
        // A null value counts as not subscribed. When subscribed, the checkbox is hidden and a
        // 16dp left padding is set on monthlySubscribe. Otherwise the checkbox returns with zero
        // left padding, and all six purchase buttons are re-enabled regardless of the checkbox
        // state or owned packs.
        viewModel.hasSubscription.observe(viewLifecycleOwner) {
            hasSubscription = it ?: false

            if(it == true) {
                binding.btnSubscribe.text = getString(R.string.subscribed_text)
                binding.subscribeCheckbox.isEnabled = false
                binding.subscribeCheckbox.visibility = View.GONE
                binding.monthlySubscribe.setPadding(convertDpToPixel(16),
                    binding.monthlySubscribe.paddingTop,
                    binding.monthlySubscribe.paddingEnd,
                    binding.monthlySubscribe.paddingBottom)
                changeInAppProductsAccessibility(false,
                    Color.GRAY, Color.GRAY)
            } else {
                binding.subscribeCheckbox.isEnabled = true
                binding.subscribeCheckbox.visibility = View.VISIBLE
                binding.monthlySubscribe.setPadding(convertDpToPixel(0),
                    binding.monthlySubscribe.paddingTop,
                    binding.monthlySubscribe.paddingEnd,
                    binding.monthlySubscribe.paddingBottom)
                changeInAppProductsAccessibility(true)
            }
        }

        // The text is only ever set to subscribed here, never reverted when the value turns false.
        viewModel.hasSpeedLimitSubscription.observe(viewLifecycleOwner) {
            hasSpeedLimitSubscription = it ?: false

            if(it == true) {
                binding.btnSpeedLimit.text = getString(R.string.subscribed_text)
            }
        }

        // Owned packs are disabled when their own flag emits true. A later hasSubscription
        // emission of false can re-enable them through changeInAppProductsAccessibility.
        viewModel.hasPremium.observe(viewLifecycleOwner) {
            hasPremium = it ?: false

            if (it == true) {
                disableButton(binding.btnBuyPremium)
            }
        }
        viewModel.hasColorPack1.observe(viewLifecycleOwner) {
            hasColorPack1 = it ?: false

            if (it == true) {
                disableButton(binding.btnBuyColorPack1)
            }
        }
        viewModel.hasColorPack2.observe(viewLifecycleOwner) {
            hasColorPack2 = it ?: false

            if (it == true) {
                disableButton(binding.btnBuyColorPack2)
            }
        }

        viewModel.hasArrowButtonPremium.observe(viewLifecycleOwner) {
            hasArrowButtonPremium = it ?: false

            if (it == true) {
                disableButton(binding.btnBuyArrowChange)
            }
        }

        viewModel.hasVolumeChangePremium.observe(viewLifecycleOwner) {
            hasVolumeChangePremium = it ?: false

            if (it == true) {
                disableButton(binding.btnBuyVolumeChange)
            }
        }

        // The view model exposes this as hasTimer, but it feeds the hasTimerPremium field.
        viewModel.hasTimer.observe(viewLifecycleOwner) {
            hasTimerPremium = it ?: false

            if (it == true) {
                disableButton(binding.btnBuyTimer)
            }
        }

        // Only the exact string "1" shows the clock; null or any other value hides it.
        viewModel.clockVisibility.observe(viewLifecycleOwner) {
            binding.textClock.visibility = if (it == "1") View.VISIBLE else View.GONE
        }

        // The background is applied to the fragment's root view, which can be null if the view is
        // gone when the value arrives.
        viewModel.selectedSkin.observe(viewLifecycleOwner) { skinName ->
            val skin = Theme.getThemeByName(skinName)

            view?.setBackgroundResource(skin.background)
        }

        // Titles are read once, synchronously, when the observers are registered. If product
        // details are not loaded yet, the fallback text stays, since nothing here refreshes it
        // later.
        binding.textPremium.text =
            getProductTitle("premium_pack",
            "Basic Premium Features + 3 Colors")
        binding.tetxColor1.text =
            getProductTitle("color1_pack", "Color Pack 1 - 3 new colors")
        binding.tetxColor2.text =
            getProductTitle("color2_pack", "Color Pack 2 - 3 new colors")
        binding.textArrow.text =
            getProductTitle("arrow_buttons", "Change Arrows' Position")
        binding.textVolumeChange.text =
            getProductTitle("speed_volume", "Change Volume By SpeedResponse")
        binding.textTimer.text =
            getProductTitle("timer", "App Sleep Timer")
    }
}
