package com.torrodor.carradio.reloaded.ui

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity()
