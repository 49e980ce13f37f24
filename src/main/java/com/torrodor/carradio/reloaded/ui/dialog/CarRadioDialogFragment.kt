/*
 * Shows a full-screen dialog with a message and two buttons, where the navigation arguments choose
 * both texts and where the positive button leads. onCreateDialog builds and shows the window and
 * hides the navigation bar. onCreateView inflates the layout into binding, and onViewCreated then
 * wires the buttons, so binding is ready before any click listener runs. Button clicks either
 * dismiss the dialog or navigate through the actions in CarRadioDialogFragmentDirections.
 */
package com.torrodor.carradio.reloaded.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.torrodor.carradio.reloaded.databinding.FragmentCarRadioDialogBinding
import com.torrodor.carradio.reloaded.util.extensions.safeNavigate
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.subDI
import org.kodein.di.android.x.closestDI

class CarRadioDialogFragment : DialogFragment(), DIAware {

    /**
     * Child DI container of the nearest enclosing one, with no bindings of its own.
     */
    override val di: DI by subDI(closestDI()) {}

    /**
     * Built from the fragment's arguments bundle on first access, so unset arguments take the
     * defaults declared in CarRadioDialogFragmentArgs.
     */
    private val args: CarRadioDialogFragmentArgs by navArgs()

    /**
     * Set only in onCreateView, and reading it before then throws.
     */
    private lateinit var binding: FragmentCarRadioDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Force full screen (immersive mode) without stealing focus while showing
        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        // The window is shown while it is still not focusable, and only then are the system UI
        // flags applied to its decor view.
        dialog.show()
        dialog.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Clearing the flag gives the shown dialog key focus again once immersive mode is set.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment attaches the returned root view itself.
        binding = FragmentCarRadioDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBindings()
    }

    private fun setupBindings() {
        // With no arguments these read "Please buy the premium to use this feature." and "Buy".
        binding.premiumDialogMessage.text = args.dialogMessage
        binding.positiveButton.text = args.buttonMessage

        binding.positiveButton.setOnClickListener {
            if (args.destination != null) {
                if (args.destination!!.equals("2131361851")) {
                    safeNavigate(
                        CarRadioDialogFragmentDirections.actionCarRadioDialogFragmentToCountrySelectionFragment()
                    )
                }
                if (args.destination!!.equals("2131361853")) {
                    dismiss()
                } else {
                    safeNavigate(
                        CarRadioDialogFragmentDirections.actionCarRadioDialogFragmentToShopFragment()
                    )
                }
            } else {
                // A null destination always leads to the shop screen.
                safeNavigate(
                    CarRadioDialogFragmentDirections.actionCarRadioDialogFragmentToShopFragment()
                )
            }

        }

        binding.cancelButton.setOnClickListener {
            // When destination is "2131361851", cancel does nothing, so this button cannot close
            // the dialog.
            if ("2131361851" != args.destination) {
                dismiss()
            }
        }
    }
}
