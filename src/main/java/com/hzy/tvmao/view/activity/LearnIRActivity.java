/*
 * Keeps the remote being built in irData, and in learnedCodes the key names offered for mapping,
 * starting from RemoteKeyLists.basicKeys. startLearn shows a waiting dialog and arms the IR
 * learner with LearnIRCallback. configureCode lists the names not yet flagged for a learned code,
 * and addLearnedKey appends a key to irData while relearnKey removes one. The save button opens
 * askDeviceName. createDevice stores irData as a remote and ends through onLineupFetched, either
 * at once or, for device type 1, after a location request.
 */
package com.hzy.tvmao.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.IrManager;
import com.hzy.tvmao.ir.RemoteKeyLists;
import com.hzy.tvmao.ir.driver.LearnedCode;
import com.hzy.tvmao.utils.LocationHelper;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * IR learning: each key of another remote is learned by the phone's learner, mapped onto a key of
 * the device (or given a name) and listed; save creates a remote of the chosen device type with
 * the learned keys.
 */
public class LearnIRActivity extends BaseActivity {

    /**
     * Starts with no keys or frequency; initView sets its type and an empty key list, which
     * addLearnedKey then fills.
     */
    IrData irData = new IrData();
    /** The keys a learned code may be mapped onto; flagged once used. */
    List<LearnedCode> learnedCodes = new ArrayList<LearnedCode>();
    LearnIRKeyListAdapter keyAdapter;
    TextView tipText;
    /**
     * Comes from the "deviceType" intent extra, or 0 when it is absent; createDevice also uses it
     * to decide whether a location is requested.
     */
    private int deviceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_ir);
    }

    @Override
    public void initView() {
        deviceType = getIntent().getIntExtra("deviceType", 0);
        irData.type = (short) deviceType;
        // The key list must exist before addLearnedKey or relearnKey run, as both read its size or
        // its items.
        irData.keys = new ArrayList<IrData.IrKey>();
        // Each basic name becomes both the stored key name (note) and the shown name; it stays
        // unflagged, so configureCode offers it.
        for (String fkey : RemoteKeyLists.basicKeys) {
            LearnedCode code = new LearnedCode();
            code.note = fkey;
            code.displayName = fkey;
            learnedCodes.add(code);
        }
        tipText = (TextView) findViewById(R.id.learn_ir_tip);
        keyAdapter = new LearnIRKeyListAdapter(this);
        ((ListView) findViewById(R.id.learn_ir_keys)).setAdapter(keyAdapter);
    }

    @Override
    public void initListeners() {
        findViewById(R.id.learn_ir_next).setOnClickListener(new LearnIRNextKeyListener(this));
        findViewById(R.id.learn_ir_close).setOnClickListener(new LearnIRCloseListener(this));
        findViewById(R.id.learn_ir_save).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                askDeviceName();
            }
        });
    }

    /** Waits for a key of the other remote; the learner's result goes to LearnIRCallback. */
    void startLearn() {
        Dialog dialog = new Dialog(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("请将遥控器对准手机，按下要学习的按键");
        Button stop = new Button(this);
        stop.setText(R.string.is_negative);
        stop.setOnClickListener(new LearnIRDeviceStopListener(this, dialog));
        content.addView(text);
        content.addView(stop);
        dialog.setContentView(content);
        dialog.show();
        // A false result means the learner could not be armed, so the dialog, already shown and
        // handed to the callback, is closed and a toast explains.
        if (!IrManager.getInstance().applyConfig(new LearnIRCallback(this, dialog))) {
            dialog.dismiss();
            DialogHelper.showToast(TmApp.getInstance().getString(R.string.content_text_learn_unable_to_learn));
        }
    }

    void addLearnedKey(LearnedCode code) {
        IrData.IrKey key = new IrData.IrKey();
        // fid starts at the key count plus one and is raised past any existing fid, so it ends
        // above every fid in the list. With fids 1 and 5 the count gives 3, and the 5 raises it to
        // 6.
        key.fid = irData.keys.size() + 1;
        for (IrData.IrKey k : irData.keys) {
            if (k.fid >= key.fid) {
                key.fid = k.fid + 1;
            }
        }
        key.fkey = code.note;
        key.fname = code.displayName;
        key.pulse = code.pattern;
        // The frequency belongs to the whole remote, so each added key overwrites it and the last
        // key learned decides it.
        irData.fre = code.frequency;
        irData.keys.add(key);
    }

    /** Asks which key of the device the learned code is: one of learnedCodes, or a new name. */
    void configureCode(LearnedCode code) {
        Dialog dialog = new Dialog(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        List<String> names = new ArrayList<String>();
        // free gets the same codes as names in the same order, so a position picked in the list
        // indexes the array handed to LearnIRKeyMappingListener.
        List<LearnedCode> free = new ArrayList<LearnedCode>();
        for (LearnedCode c : learnedCodes) {
            if (!c.flagged) {
                names.add(c.displayName);
                free.add(c);
            }
        }
        ListView list = new ListView(this);
        list.setTag(Integer.valueOf(-1));
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, names));
        list.setOnItemClickListener(new LearnIRKeyItemClickListener(this, list));
        Button map = new Button(this);
        map.setText(R.string.is_positive);
        map.setOnClickListener(new LearnIRKeyMappingListener(this, list, free.toArray(new LearnedCode[0]), code, dialog));
        EditText name = new EditText(this);
        Button rename = new Button(this);
        rename.setText(R.string.text_learnir_inputname);
        rename.setOnClickListener(new LearnIRKeyRenameListener(this, name, code, dialog));
        Button close = new Button(this);
        close.setText(R.string.is_negative);
        close.setOnClickListener(new LearnIRDialogCloseListener(this, dialog));
        // A width of -1 (match parent) with zero height and weight 1 lets the list take the space
        // left over by the buttons and the text box.
        content.addView(list, new LinearLayout.LayoutParams(-1, 0, 1f));
        content.addView(map);
        content.addView(name);
        content.addView(rename);
        content.addView(close);
        dialog.setContentView(content);
        dialog.show();
    }

    /** Learns the key again: the listed key is dropped and its slot freed before learning. */
    void relearnKey(LearnedCode code) {
        // Walks backwards so that removals do not shift entries still to be checked; every key
        // with this note goes, not just the first.
        for (int i = irData.keys.size() - 1; i >= 0; i--) {
            if (irData.keys.get(i).fkey.equals(code.note)) {
                irData.keys.remove(i);
            }
        }
        // Unflagging puts the name back among configureCode's choices before the new code is
        // learned.
        code.flagged = false;
        keyAdapter.notifyDataSetChanged();
        startLearn();
    }

    private void askDeviceName() {
        Dialog dialog = new Dialog(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(this);
        Button ok = new Button(this);
        ok.setText(R.string.is_positive);
        ok.setOnClickListener(new LearnIRNameConfirmListener(this, name, dialog));
        Button cancel = new Button(this);
        cancel.setText(R.string.is_negative);
        cancel.setOnClickListener(new LearnIRDialogDismissListener(this, dialog));
        content.addView(name);
        content.addView(ok);
        content.addView(cancel);
        dialog.setContentView(content);
        dialog.show();
    }

    /** Saves the learned keys as a new remote; a set-top box then gets the lineup of its place. */
    void createDevice(String name) {
        // The remote is stored before the device-type check, so it is saved for every type.
        IrController.getInstance().insertRemote(irData, name, name, deviceType, 0, "0");
        if (deviceType == 1) {
            LocationHelper.requestLocation(this, new LearnIRLocationListener(this));
        } else {
            onLineupFetched();
        }
    }

    /**
     * Last step of saving: a success toast, then the screen closes. For every type other than 1 it
     * runs straight from createDevice.
     */
    void onLineupFetched() {
        DialogHelper.showToast(TmApp.getInstance().getString(R.string.text_learnir_suc));
        finish();
    }
}
