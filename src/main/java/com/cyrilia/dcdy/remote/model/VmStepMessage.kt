/*
 * A model class with no fields of its own beyond BaseVm.
 */
package com.cyrilia.dcdy.remote.model

import com.cyrilia.dcdy.model.BaseVm

class VmStepMessage : BaseVm()
