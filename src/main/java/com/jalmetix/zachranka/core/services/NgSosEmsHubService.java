package com.jalmetix.zachranka.core.services;

import app.AppComponentHolder;
import app.message.StringMessageH;

import org.greenrobot.eventbus.EventBus;

import messages.IncomingMessage;

    /**
     * A new message's text, the chat URL, goes out on the EventBus; a started video stream has no
     * effect.
     */
    public class NgSosEmsHubService extends BaseNgSosEmsHubService {

        @Override
        protected void handleNewMessage(IncomingMessage msg, String incidentIdentifier) {
            EventBus.getDefault().post(new StringMessageH(msg.getText()));
        }

        @Override
        protected void handleVideoStreamStarted(String incidentIdentifier) {
        }

        @Override
        public void inject() {
            // Injection is set up through the subcomponent declared in
            // NgSosEmsHubServiceSubcomponent.
            AppComponentHolder.getInstance().getAppComponent().createSyncService(new NgSosEmsHubServiceSubcomponent.NgSosEmsHubServiceInjector(this))
                    .injectMembers(this);
        }
    }
