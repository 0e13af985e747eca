package com.hzy.tvmao.view.activity.badkey;

// Event posted after a broken key has been replaced
public class ReplaceFinishedEvent {
}
