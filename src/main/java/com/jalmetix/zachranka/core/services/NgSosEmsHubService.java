package com.jalmetix.zachranka.core.services;

import app.AppComponentHolder;

import messages.IncomingMessage;

    /**
     * The hub events are received but have no effect, because both handlers are empty.
     */
    public class NgSosEmsHubService extends BaseNgSosEmsHubService {

        @Override
        protected void handleNewMessage(IncomingMessage msg, String incidentIdentifier) {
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
