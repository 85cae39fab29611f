/*
 * Groups the app's constant sets: screen targets and notification intervals carry explicit int
 * codes read through getValue(), while the settings keys and preference keys are plain constants.
 */
package zalritra.com.appupdate.models;

public class Enums {

    public enum GoActivity {
        /**
         * The codes 1 to 7 are used by MockData as item ids; UpdateAppList (7) is the only one it
         * does not add to its list.
         */
        UserAppUpdate(1),
        SystemAppUpdate(2),
        UnInstallApp(3),
        PhoneUpdate(4),
        PermissionManager(5),
        ClearEmptyFolder(6),
        UpdateAppList(7);

        private final int value;

        GoActivity(int i) {
            this.value = i;
        }

        /**
         * Returns the assigned code, which is one more than ordinal() for every constant here.
         */
        public int getValue() {
            return this.value;
        }
    }

    public enum Settings {
        ReminderStatus,
        ReminderList,
        Hour,
        Min,
        About,
        Period,
        Reminder,
        IsFirstOpenApp,
        FirstTimeReminder,
        NotifyDay,
        SelectedLanguage,
        AutoAppUpdate
    }

    public enum NotifyDay {
        /**
         * Each value is the day count times 1440: TwoDay is 2 × 1440 = 2880, FifteenDay is 15 ×
         * 1440 = 21600, and Monthly counts 30 days, so 30 × 1440 = 43200.
         */
        Daily(1440),
        TwoDay(2880),
        FiveDay(7200),
        FifteenDay(21600),
        Monthly(43200);

        private final int value;

        NotifyDay(int i) {
            this.value = i;
        }

        public int getValue() {
            return this.value;
        }
    }

    public enum Error {
        /**
         * Its code 0 equals its ordinal.
         */
        NotFoundApp(0);

        private final int value;

        Error(int i) {
            this.value = i;
        }

        public int getValue() {
            return this.value;
        }
    }

    public enum SPKeys {
        AppListModel,
        AdViewCounter
    }


}
