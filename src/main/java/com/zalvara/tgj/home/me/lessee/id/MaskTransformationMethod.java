/*
 * Shows the typed identifier or invite code as dots while keeping the real text in the field,
 * like a password field, without changing the input type.
 */
package com.zalvara.tgj.home.me.lessee.id;

import android.text.method.PasswordTransformationMethod;

public class MaskTransformationMethod extends PasswordTransformationMethod {
}
