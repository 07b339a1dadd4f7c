/*
 * Renders a round 56 dp icon button with a text label centred beneath it, and acts as an on/off
 * switch whose state lives only inside this composable. Each click flips a remembered flag that
 * starts off, recolours the button from that flag and passes the new value to the caller. Because
 * the flag uses remember rather than saved state, it resets when the composable leaves the
 * composition, and callers cannot set or read it directly.
 */
package com.valmelor.amadz.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * 创建一个具有切换状态的圆形按钮，包含图标和文本标签。
 * 按钮外观在激活/非激活状态下有所不同，并支持自定义点击后的操作。
 *
 * @param icon 按钮的图标资源ID。
 * @param text 显示在按钮下方的文本标签。
 * @param onAction 点击按钮时的回调，参数为当前的激活状态（true表示激活）。
 */
@Composable
fun ToggleFab(icon: Int, text: String, onAction: (Boolean) -> Unit) {
    // 使用本地状态管理按钮的激活状态
    val isActive = remember { mutableStateOf(false) }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The callback receives the value after the flip, so the first click reports true and the
        // second reports false.
        Button(
            // 切换激活状态并触发回调
            onClick = {
                isActive.value = !isActive.value
                onAction(isActive.value)
            },
            modifier = Modifier.size(56.dp),
            shape = CircleShape,
            // 根据激活状态动态设置按钮的背景和内容颜色
            colors = ButtonDefaults.buttonColors(
                containerColor = if (isActive.value) {
                    MaterialTheme.colorScheme.inverseSurface // 激活时使用反色表面
                } else {
                    MaterialTheme.colorScheme.background // 非激活时使用背景色
                },
                contentColor = if (isActive.value) {
                    // The active state swaps the roles of the two colours, so the icon keeps its
                    // contrast against the inverse-surface container.
                    MaterialTheme.colorScheme.background //激活时内容（图标）使用背景色
                } else {
                    MaterialTheme.colorScheme.onBackground // 非激活时内容（图标）使用背景上的文字色
                }
            ),
            contentPadding = PaddingValues(0.dp) // 移除内边距
        ) {
            // The label text doubles as the content description, so accessibility services
            // announce the same words shown below.
            Icon(painter = painterResource(icon), contentDescription = text)
        }

        Spacer(modifier = Modifier.height(12.dp))

        Text(text = text)

    }
}
