package app.ui.text

import android.app.TimePickerDialog
import android.widget.TimePicker
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * showTimePicker's listener: the picked time is shown on the text view in 12-hour form and handed
 * on through the LiveData as 24-hour "HH:mm", the form showTimePicker reads.
 */
class TimeSetListener(
    private val textView: TextView,
    private val timeLiveData: MutableLiveData<String>,
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }
        textView.text = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(calendar.time)
        timeLiveData.value = SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.time)
    }
}
