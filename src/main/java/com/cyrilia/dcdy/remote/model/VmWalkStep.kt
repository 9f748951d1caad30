/*
 * Step-walking data: a ladder index, step ladders with amount, id and step, a step count, bubbles
 * with amount and state, and a step message.
 */
package com.cyrilia.dcdy.remote.model

import com.cyrilia.dcdy.model.BaseVm

/**
 * 功能描述：步数
 */
class VmWalkStep : BaseVm() {
    private var ladderIndex = 0
    private var stepLadder: List<VmStepLadder>? = null
    private var stepCount = 0
    private var bubbleList: List<VmBubble>? = null
    private var stepMessage: VmStepMessage? = null

    class VmStepLadder : BaseVm() {
        private var amount = 0

        private var id = 0
        private var step = 0
    }

    class VmBubble : BaseVm() {
        private var amount = 0
        private var state = 0
    }
}
