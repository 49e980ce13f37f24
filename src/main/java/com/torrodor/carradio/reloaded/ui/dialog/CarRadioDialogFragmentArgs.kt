/*
 * Holds the dialog's three navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle, using the same three keys in both directions. The two message texts are
 * non-null and have default values, while destination may be null and defaults to null. When a key
 * is missing on read, the default is used. When a message key is present but holds null, reading
 * throws IllegalArgumentException. Writing and then reading back gives an equal object, since data
 * class equality compares all three fields.
 */
package com.torrodor.carradio.reloaded.ui.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CarRadioDialogFragmentArgs(
    val dialogMessage: String = "Please buy the premium to use this feature.",
    val buttonMessage: String = "Buy",
    val destination: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // These key strings must match the ones checked in fromBundle and fromSavedStateHandle, or
        // values fall back to defaults on read.
        result.putString("dialogMessage", this.dialogMessage)
        result.putString("buttonMessage", this.buttonMessage)
        // A null destination is still written under its key, so fromBundle finds the key, gets
        // null and keeps destination null.
        result.putString("destination", this.destination)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("dialogMessage", this.dialogMessage)
        result.set("buttonMessage", this.buttonMessage)
        result.set("destination", this.destination)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CarRadioDialogFragmentArgs {
            // Sets the class loader the bundle uses when it unparcels its contents.
            bundle.setClassLoader(CarRadioDialogFragmentArgs::class.java.classLoader)
            val __dialogMessage : String?
            if (bundle.containsKey("dialogMessage")) {
                __dialogMessage = bundle.getString("dialogMessage")
                if (__dialogMessage == null) {
                    throw IllegalArgumentException("Argument \"dialogMessage\" is marked as non-null but was passed a null value.")
                }
            } else {
                __dialogMessage = "Please buy the premium to use this feature."
            }
            val __buttonMessage : String?
            if (bundle.containsKey("buttonMessage")) {
                __buttonMessage = bundle.getString("buttonMessage")
                if (__buttonMessage == null) {
                    throw IllegalArgumentException("Argument \"buttonMessage\" is marked as non-null but was passed a null value.")
                }
            } else {
                __buttonMessage = "Buy"
            }
            val __destination : String?
            if (bundle.containsKey("destination")) {
                // A stored null is accepted here, unlike for the two messages.
                __destination = bundle.getString("destination")
            } else {
                __destination = null
            }
            return CarRadioDialogFragmentArgs(__dialogMessage, __buttonMessage,
                    __destination)
        }

        /**
         * Follows the same missing-key, default and null rules as fromBundle, but reads from a
         * SavedStateHandle.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CarRadioDialogFragmentArgs {
            val __dialogMessage : String?
            if (savedStateHandle.contains("dialogMessage")) {
                __dialogMessage = savedStateHandle["dialogMessage"]
                if (__dialogMessage == null) {
                    throw IllegalArgumentException("Argument \"dialogMessage\" is marked as non-null but was passed a null value")
                }
            } else {
                __dialogMessage = "Please buy the premium to use this feature."
            }
            val __buttonMessage : String?
            if (savedStateHandle.contains("buttonMessage")) {
                // A key present with a null value throws, while an absent key falls back to "Buy".
                __buttonMessage = savedStateHandle["buttonMessage"]
                if (__buttonMessage == null) {
                    throw IllegalArgumentException("Argument \"buttonMessage\" is marked as non-null but was passed a null value")
                }
            } else {
                __buttonMessage = "Buy"
            }
            val __destination : String?
            if (savedStateHandle.contains("destination")) {
                // A present key with a null value gives a null destination without error.
                __destination = savedStateHandle["destination"]
            } else {
                __destination = null
            }
            return CarRadioDialogFragmentArgs(__dialogMessage, __buttonMessage,
                    __destination)
        }
    }
}
