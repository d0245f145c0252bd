// Stands in for the OTP input library's view (in.aabhasjindal.otptextview.OtpTextView): a row
// holding one numeric EditText for the code (6 digits unless the layout sets "length").
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class OtpTextView extends LinearLayout {
    private static final int DEFAULT_LENGTH = 6;

    private final EditText editText;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int length = length(attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        editText.setSingleLine(true);
        editText.setGravity(Gravity.CENTER);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        editText.setLetterSpacing(0.5f);
        editText.setHint(new String(new char[length]).replace('\0', '-'));
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The digits typed so far ("" when none). */
    public String getOTP() {
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    /** Fills the field, e.g. with an auto-retrieved code. */
    public void setOTP(String otp) {
        editText.setText(otp == null ? "" : otp);
        editText.setSelection(editText.length());
    }

    /** A "length" attribute in the layout, if any. */
    private static int length(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("length".equals(attrs.getAttributeName(i))) {
                    int value = attrs.getAttributeIntValue(i, DEFAULT_LENGTH);
                    if (value > 0) {
                        return value;
                    }
                }
            }
        }
        return DEFAULT_LENGTH;
    }
}
