/*
 * Keeps two user preferences, sound on and rate dialog shown, both true by default, and stores
 * them in a local text file. The constructor sets the defaults and then loads saved values over
 * them. When the loader returns null, the defaults stay. Setters change only memory until save()
 * rewrites the file.
 */
package setting;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.bravavex.color_puzzle.save_versions.SaveVersions;
import com.bravavex.engine.utils.ActualVersion;
import com.bravavex.engine.utils.Str;
import com.bravavex.engine.utils.TextFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Setting {

    private final FileHandle fileSaveLevelsSetting = Gdx.files.local("setting.sav");

    /**
     * Ob die Sounds gespielt werden sollen
     */
    private boolean isEnabledSound;
    private boolean isShowRateDialog;

    public Setting() {

        // Default values
        isEnabledSound = true;
        isShowRateDialog = true;

        // Must run after the defaults are set so that saved values replace them.
        read();
    }

    private void read() {
        List<String> content = ActualVersion.readActualVersion(fileSaveLevelsSetting, SaveVersions.SETTING_BASIC_MODE_SAVE_VERSION);
        if (content == null) {
            return;
        }
        isShowRateDialog = Str.parseBool(content.get(1), "isShowRateDialog=");
        isEnabledSound = Str.parseBool(content.get(2), "isEnabledSound=");
    }

    public void save() {
        List<String> content = new ArrayList<>();
        // The same version constant is passed to the reader.
        content.add(ActualVersion.getVersionString(SaveVersions.SETTING_BASIC_MODE_SAVE_VERSION));
        content.add("isShowRateDialog=" + isShowRateDialog);
        content.add("isEnabledSound=" + isEnabledSound);
        try {
            TextFile.writeTextToFile(fileSaveLevelsSetting, content);
        } catch (IOException e) {
            // A write failure becomes an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    public void setShowRateDialog(boolean showRateDialog) {
        isShowRateDialog = showRateDialog;
    }

    public boolean isShowRateDialog() {
        return isShowRateDialog;
    }

    public void setEnabledSound(boolean enabledSound) {
        isEnabledSound = enabledSound;
    }

    public boolean isEnabledSound() {
        return isEnabledSound;
    }
}
