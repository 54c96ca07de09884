// Stand-in for the Soundstripe audio module's category item (outside code): the Soundstripe audio category.
package ly.img.android.pesdk.soundstripe.panels.items

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem

class SoundstripeAudioCategoryItem : AbstractIdItem("imgly_audio_category_soundstripe")
