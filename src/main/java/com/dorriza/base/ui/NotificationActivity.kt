/*
 * An AppCompatActivity subclass that adds no behaviour of its own.
 */
package com.dorriza.base.ui

import androidx.appcompat.app.AppCompatActivity

class NotificationActivity : AppCompatActivity()
